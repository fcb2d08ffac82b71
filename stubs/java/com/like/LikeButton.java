/*
 * Stand-in for the LikeButton library (com.like.LikeButton, not served): a view that toggles its
 * liked state on each tap and tells its listener; it shows the word the layout gives it, white on
 * red when liked and dark on light grey when not.
 */
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView without icon or animation; the library's is a FrameLayout.
 */
public class LikeButton extends TextView {

    private boolean liked;
    private OnLikeListener likeListener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLiked(false);
        setOnClickListener(view -> {
            setLiked(!liked);
            if (likeListener != null) {
                if (liked) {
                    likeListener.liked(this);
                } else {
                    likeListener.unLiked(this);
                }
            }
        });
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
        setBackgroundColor(liked ? 0xFFC62828 : 0xFFE0E0E0);
        setTextColor(liked ? 0xFFFFFFFF : 0xFF212121);
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }
}
