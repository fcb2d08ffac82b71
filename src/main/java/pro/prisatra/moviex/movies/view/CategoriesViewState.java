/*
 * Turns each SeasonsView call into a command object and forwards it to every attached view, so a
 * presenter can call the view whether or not one is attached. Each public method builds its
 * command and lets the command queue record it through beforeApply. It then returns if no view is
 * attached, or calls the same method on every view and ends with afterApply. All three commands
 * use SingleStateStrategy, so the queue holds only the most recent command, and a view that
 * attaches later is brought up to date by that command's apply method.
 */
package pro.prisatra.moviex.movies.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;
import pro.prisatra.moviex.details.MovieCategory;

public class CategoriesViewState extends MvpViewState<SeasonsView> implements SeasonsView {

    public class UpdateCategoriesCommand extends ViewCommand<SeasonsView> {
        /**
         * Kept by reference, so a replay delivers the same list object that was passed to
         * updateCategories.
         */
        public final List<MovieCategory> categories;

        UpdateCategoriesCommand(List<MovieCategory> categories) {
            super("updateCategories", SingleStateStrategy.class);
            this.categories = categories;
        }

        @Override
        public void apply(SeasonsView viewImpl) {
            viewImpl.updateCategories(categories);
        }
    }

    public class ShowInternetErrorCommand extends ViewCommand<SeasonsView> {
        ShowInternetErrorCommand() {
            super("showInternetError", SingleStateStrategy.class);
        }

        @Override
        public void apply(SeasonsView viewImpl) {
            viewImpl.showInternetError();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SeasonsView> {
        ShowLoadingCommand() {
            super("showLoadingProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(SeasonsView viewImpl) {
            viewImpl.showLoadingProgress();
        }
    }

    @Override
    public void showInternetError() {
        CategoriesViewState.ShowInternetErrorCommand showInternetErrorCommand = new CategoriesViewState.ShowInternetErrorCommand();
        viewCommands.beforeApply(showInternetErrorCommand);
        // Returning skips afterApply, but beforeApply has already queued the command, so the next
        // view to attach still receives it.
        if (hasNotView()) {
            return;
        }
        for (SeasonsView view : views) {
            view.showInternetError();
        }
        viewCommands.afterApply(showInternetErrorCommand);
    }

    @Override
    public void showLoadingProgress() {
        CategoriesViewState.ShowLoadingCommand showLoadingCommand = new CategoriesViewState.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (SeasonsView view : views) {
            view.showLoadingProgress();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void updateCategories(List<MovieCategory> categories) {
        CategoriesViewState.UpdateCategoriesCommand updateCategoriesCommand = new CategoriesViewState.UpdateCategoriesCommand(categories);
        viewCommands.beforeApply(updateCategoriesCommand);
        if (hasNotView()) {
            return;
        }
        for (SeasonsView view : views) {
            view.updateCategories(categories);
        }
        viewCommands.afterApply(updateCategoriesCommand);
    }
}
