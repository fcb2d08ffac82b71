/*
 * Queues and forwards the calls a presenter makes on a DetailsView, so that a detail screen
 * attaching later is replayed the state it missed. Each public method wraps its call in a command
 * and lets the queue's strategy record it. It then calls every attached view and lets the strategy
 * act again after delivery. Most commands use AddToEndSingleStrategy, so one command of each kind
 * stays queued and they replay in the order they were last called; the error toast alone uses
 * OneExecutionStateStrategy and is dropped once it has been delivered.
 */
package pro.prisatra.moviex.movies.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import pro.prisatra.moviex.details.Info;

public class MovieCardViewState extends MvpViewState<DetailsView> implements DetailsView {

    /**
     * Holds the list passed as related to showInfo; a later showInfo call replaces this command in
     * the queue while commands of other kinds stay where they are.
     */
    public class ShowInfoCommand extends ViewCommand<DetailsView> {
        public final List<?> info;

        ShowInfoCommand(List<?> info) {
            super("showInfo", AddToEndSingleStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(DetailsView viewImpl) {
            viewImpl.showInfo(info);
        }
    }

    /**
     * OneExecutionStateStrategy appends the command in beforeApply and removes it in afterApply.
     * With a view attached the toast is shown once and is then gone. With none, the early return
     * leaves it queued; the next view to attach shows it, and it is then removed.
     */
    public class ErrorToastCommand extends ViewCommand<DetailsView> {
        ErrorToastCommand() {
            super("showErrorToast", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DetailsView viewImpl) {
            viewImpl.showErrorToast();
        }
    }

    public class LoadImagesCommand extends ViewCommand<DetailsView> {
        /**
         * The Info object passed to loadImages, kept so a replay can hand the same object to a new
         * view.
         */
        public final Info images;

        LoadImagesCommand(Info images) {
            super("loadImages", AddToEndSingleStrategy.class);
            this.images = images;
        }

        @Override
        public void apply(DetailsView viewImpl) {
            viewImpl.loadImages(images);
        }
    }

    /**
     * bindShown and bindHidden are separate command classes, so neither removes the other from the
     * queue. Example: bindShown, bindHidden, bindShown leaves bindHidden followed by the second
     * bindShown, and a replay applies them in that order, ending on shown.
     */
    public class BindShownCommand extends ViewCommand<DetailsView> {
        BindShownCommand() {
            super("bindShown", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailsView viewImpl) {
            viewImpl.bindShown();
        }
    }

    public class BindHiddenCommand extends ViewCommand<DetailsView> {
        BindHiddenCommand() {
            super("bindHidden", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailsView viewImpl) {
            viewImpl.bindHidden();
        }
    }

    /**
     * Like the shown and hidden pair, this and BindInWatchedListCommand are distinct classes, so
     * both may be queued and a replay applies them in the order of their last calls.
     */
    public class BindFromWatchedListCommand extends ViewCommand<DetailsView> {
        BindFromWatchedListCommand() {
            super("bindFromWatchedList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailsView viewImpl) {
            viewImpl.bindFromWatchedList();
        }
    }

    public class BindInWatchedListCommand extends ViewCommand<DetailsView> {
        BindInWatchedListCommand() {
            super("bindInWatchedList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailsView viewImpl) {
            viewImpl.bindInWatchedList();
        }
    }

    /**
     * Example: bindLiked then bindDisliked with no view attached queues both; the view that
     * attaches gets bindLiked first and bindDisliked last.
     */
    public class BindDislikedCommand extends ViewCommand<DetailsView> {
        BindDislikedCommand() {
            super("bindDisliked", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailsView viewImpl) {
            viewImpl.bindDisliked();
        }
    }

    public class BindLikedCommand extends ViewCommand<DetailsView> {
        BindLikedCommand() {
            super("bindLiked", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailsView viewImpl) {
            viewImpl.bindLiked();
        }
    }

    /**
     * Queued with AddToEndSingleStrategy, so this error stays in the queue after later showInfo or
     * showProgress calls and is replayed along with them, until another showInternetError replaces
     * it.
     */
    public class ShowInternetErrorCommand extends ViewCommand<DetailsView> {
        ShowInternetErrorCommand() {
            super("showInternetError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailsView viewImpl) {
            viewImpl.showInternetError();
        }
    }

    public class ShowProgressCommand extends ViewCommand<DetailsView> {
        ShowProgressCommand() {
            // Example: showProgress, showInfo(a), bindLiked, showInfo(b) leaves showProgress,
            // bindLiked and showInfo(b) queued in that order, since only the second showInfo
            // removed an earlier command.
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailsView viewImpl) {
            viewImpl.showProgress();
        }
    }

    @Override
    public void bindHidden() {
        MovieCardViewState.BindHiddenCommand bindCommand = new MovieCardViewState.BindHiddenCommand();
        viewCommands.beforeApply(bindCommand);
        // Leaving before afterApply keeps the queue as beforeApply left it, and the next attaching
        // view is replayed from that queue.
        if (hasNotView()) {
            return;
        }
        for (DetailsView view : views) {
            view.bindHidden();
        }
        viewCommands.afterApply(bindCommand);
    }

    @Override
    public void bindDisliked() {
        MovieCardViewState.BindDislikedCommand bindDislikedCommand = new MovieCardViewState.BindDislikedCommand();
        viewCommands.beforeApply(bindDislikedCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailsView view : views) {
            view.bindDisliked();
        }
        viewCommands.afterApply(bindDislikedCommand);
    }

    @Override
    public void bindInWatchedList() {
        MovieCardViewState.BindInWatchedListCommand bindCommand = new MovieCardViewState.BindInWatchedListCommand();
        viewCommands.beforeApply(bindCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailsView view : views) {
            view.bindInWatchedList();
        }
        viewCommands.afterApply(bindCommand);
    }

    @Override
    public void bindLiked() {
        MovieCardViewState.BindLikedCommand bindLikedCommand = new MovieCardViewState.BindLikedCommand();
        viewCommands.beforeApply(bindLikedCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailsView view : views) {
            view.bindLiked();
        }
        viewCommands.afterApply(bindLikedCommand);
    }

    @Override
    public void showInternetError() {
        MovieCardViewState.ShowInternetErrorCommand showInternetErrorCommand = new MovieCardViewState.ShowInternetErrorCommand();
        viewCommands.beforeApply(showInternetErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailsView view : views) {
            view.showInternetError();
        }
        viewCommands.afterApply(showInternetErrorCommand);
    }

    @Override
    public void showInfo(List<?> related) {
        MovieCardViewState.ShowInfoCommand showInfoCommand = new MovieCardViewState.ShowInfoCommand(related);
        viewCommands.beforeApply(showInfoCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailsView view : views) {
            view.showInfo(related);
        }
        viewCommands.afterApply(showInfoCommand);
    }

    @Override
    public void showProgress() {
        MovieCardViewState.ShowProgressCommand showProgressCommand = new MovieCardViewState.ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailsView view : views) {
            view.showProgress();
        }
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void loadImages(Info info) {
        MovieCardViewState.LoadImagesCommand loadImagesCommand = new MovieCardViewState.LoadImagesCommand(info);
        viewCommands.beforeApply(loadImagesCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailsView view : views) {
            view.loadImages(info);
        }
        viewCommands.afterApply(loadImagesCommand);
    }

    @Override
    public void showErrorToast() {
        MovieCardViewState.ErrorToastCommand errorToastCommand = new MovieCardViewState.ErrorToastCommand();
        viewCommands.beforeApply(errorToastCommand);
        // Here the early return is what keeps the toast pending: afterApply, which would remove
        // it, runs only when views were called.
        if (hasNotView()) {
            return;
        }
        for (DetailsView view : views) {
            view.showErrorToast();
        }
        viewCommands.afterApply(errorToastCommand);
    }

    @Override
    public void bindFromWatchedList() {
        MovieCardViewState.BindFromWatchedListCommand bindFromWatchedListCommand = new MovieCardViewState.BindFromWatchedListCommand();
        viewCommands.beforeApply(bindFromWatchedListCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailsView view : views) {
            view.bindFromWatchedList();
        }
        viewCommands.afterApply(bindFromWatchedListCommand);
    }

    @Override
    public void bindShown() {
        MovieCardViewState.BindShownCommand bindShownCommand = new MovieCardViewState.BindShownCommand();
        viewCommands.beforeApply(bindShownCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailsView view : views) {
            view.bindShown();
        }
        viewCommands.afterApply(bindShownCommand);
    }
}
