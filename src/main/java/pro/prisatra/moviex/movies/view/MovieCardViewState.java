package pro.prisatra.moviex.movies.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import pro.prisatra.moviex.details.Info;

/**
 * Most commands use AddToEndSingle: each tag keeps just its newest entry, and different tags pile
 * up side by side, so liked and disliked can both replay.
 */
public class MovieCardViewState extends MvpViewState<DetailsView> implements DetailsView {

    public class ShowInfoCommand extends ViewCommand<DetailsView> {
        public final List<?> info;

        ShowInfoCommand(List<?> info) {
            super("showInfo", AddToEndSingleStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(DetailsView viewImpl) {
            viewImpl.showRelated(info);
        }
    }

    public class ErrorToastCommand extends ViewCommand<DetailsView> {
        ErrorToastCommand() {
            // OneExecution removes the toast once it has been shown, so a view that attaches later
            // does not show a stale error again.
            super("showErrorToast", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DetailsView viewImpl) {
            viewImpl.showDialog();
        }
    }

    public class LoadImagesCommand extends ViewCommand<DetailsView> {
        public final Info images;

        LoadImagesCommand(Info images) {
            // Holds the Info reference as given; the view receives the same object on replay.
            super("loadImages", AddToEndSingleStrategy.class);
            this.images = images;
        }

        @Override
        public void apply(DetailsView viewImpl) {
            viewImpl.showDownload(images);
        }
    }

    public class BindShownCommand extends ViewCommand<DetailsView> {
        BindShownCommand() {
            super("bindShown", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailsView viewImpl) {
            viewImpl.hideToast();
        }
    }

    public class BindHiddenCommand extends ViewCommand<DetailsView> {
        BindHiddenCommand() {
            super("bindHidden", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailsView viewImpl) {
            viewImpl.showDetails();
        }
    }

    public class BindFromWatchedListCommand extends ViewCommand<DetailsView> {
        BindFromWatchedListCommand() {
            super("bindFromWatchedList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailsView viewImpl) {
            viewImpl.showToast();
        }
    }

    public class BindInWatchedListCommand extends ViewCommand<DetailsView> {
        BindInWatchedListCommand() {
            super("bindInWatchedList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailsView viewImpl) {
            viewImpl.showRating();
        }
    }

    public class BindDislikedCommand extends ViewCommand<DetailsView> {
        BindDislikedCommand() {
            super("bindDisliked", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailsView viewImpl) {
            viewImpl.hideDetails();
        }
    }

    public class BindLikedCommand extends ViewCommand<DetailsView> {
        BindLikedCommand() {
            super("bindLiked", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailsView viewImpl) {
            viewImpl.hideRating();
        }
    }

    public class ShowInternetErrorCommand extends ViewCommand<DetailsView> {
        ShowInternetErrorCommand() {
            // Unlike the list screens, this error is AddToEndSingle, so it stays queued next to
            // showProgress and showInfo rather than replacing them.
            super("showInternetError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailsView viewImpl) {
            viewImpl.showBack();
        }
    }

    public class ShowProgressCommand extends ViewCommand<DetailsView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailsView viewImpl) {
            viewImpl.showShare();
        }
    }

    @Override
    public void showDetails() {
        MovieCardViewState.BindHiddenCommand bindCommand = new MovieCardViewState.BindHiddenCommand();
        // Every method here follows the same order: queue, return if detached, deliver to every
        // view, then afterApply.
        viewCommands.beforeApply(bindCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailsView view : views) {
            view.showDetails();
        }
        viewCommands.afterApply(bindCommand);
    }

    @Override
    public void hideDetails() {
        MovieCardViewState.BindDislikedCommand bindDislikedCommand = new MovieCardViewState.BindDislikedCommand();
        viewCommands.beforeApply(bindDislikedCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailsView view : views) {
            view.hideDetails();
        }
        viewCommands.afterApply(bindDislikedCommand);
    }

    @Override
    public void showRating() {
        MovieCardViewState.BindInWatchedListCommand bindCommand = new MovieCardViewState.BindInWatchedListCommand();
        viewCommands.beforeApply(bindCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailsView view : views) {
            view.showRating();
        }
        viewCommands.afterApply(bindCommand);
    }

    @Override
    public void hideRating() {
        MovieCardViewState.BindLikedCommand bindLikedCommand = new MovieCardViewState.BindLikedCommand();
        viewCommands.beforeApply(bindLikedCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailsView view : views) {
            view.hideRating();
        }
        viewCommands.afterApply(bindLikedCommand);
    }

    @Override
    public void showBack() {
        MovieCardViewState.ShowInternetErrorCommand showInternetErrorCommand = new MovieCardViewState.ShowInternetErrorCommand();
        viewCommands.beforeApply(showInternetErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailsView view : views) {
            view.showBack();
        }
        viewCommands.afterApply(showInternetErrorCommand);
    }

    @Override
    public void showRelated(List<?> related) {
        MovieCardViewState.ShowInfoCommand showInfoCommand = new MovieCardViewState.ShowInfoCommand(related);
        viewCommands.beforeApply(showInfoCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailsView view : views) {
            view.showRelated(related);
        }
        viewCommands.afterApply(showInfoCommand);
    }

    @Override
    public void showShare() {
        MovieCardViewState.ShowProgressCommand showProgressCommand = new MovieCardViewState.ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailsView view : views) {
            view.showShare();
        }
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showDownload(Info info) {
        MovieCardViewState.LoadImagesCommand loadImagesCommand = new MovieCardViewState.LoadImagesCommand(info);
        viewCommands.beforeApply(loadImagesCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailsView view : views) {
            view.showDownload(info);
        }
        viewCommands.afterApply(loadImagesCommand);
    }

    @Override
    public void showDialog() {
        MovieCardViewState.ErrorToastCommand errorToastCommand = new MovieCardViewState.ErrorToastCommand();
        // When no view is attached, the toast waits in the queue and is shown once on the next
        // attach, then dropped by its strategy.
        viewCommands.beforeApply(errorToastCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailsView view : views) {
            view.showDialog();
        }
        viewCommands.afterApply(errorToastCommand);
    }

    @Override
    public void showToast() {
        MovieCardViewState.BindFromWatchedListCommand bindFromWatchedListCommand = new MovieCardViewState.BindFromWatchedListCommand();
        viewCommands.beforeApply(bindFromWatchedListCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailsView view : views) {
            view.showToast();
        }
        viewCommands.afterApply(bindFromWatchedListCommand);
    }

    @Override
    public void hideToast() {
        MovieCardViewState.BindShownCommand bindShownCommand = new MovieCardViewState.BindShownCommand();
        viewCommands.beforeApply(bindShownCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailsView view : views) {
            view.hideToast();
        }
        viewCommands.afterApply(bindShownCommand);
    }
}
