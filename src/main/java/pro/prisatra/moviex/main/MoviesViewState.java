/*
 * Relays GenreView calls to attached views and sets, command by command, what a later view gets
 * replayed. updateMovies and showEmptyView use SingleStateStrategy and wipe the whole queue, fab
 * commands included; showFab and hideFab use AddToEndSingleStrategy and stack on top;
 * scrollToStart uses SkipStrategy. Example: updateMovies, hideFab, showFab, hideFab leaves
 * updateMovies, showFab, hideFab, so a new view shows the movies with the fab hidden.
 */
package pro.prisatra.moviex.main;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class MoviesViewState extends MvpViewState<GenreView> implements GenreView {

  @Override
  public void hideFab() {
    HideFabCommand hideFabCommand = new HideFabCommand();
    viewCommands.beforeApply(hideFabCommand);

    if (hasNotView()) return;

    for (GenreView view : views) view.hideFab();

    viewCommands.afterApply(hideFabCommand);
  }

  @Override
  public void updateMovies(List<?> movies) {
    UpdateMoviesCommand updateMoviesCommand = new UpdateMoviesCommand(movies);
    // Clears every queued command, fab state included, before this one is stored.
    viewCommands.beforeApply(updateMoviesCommand);

    if (hasNotView()) return;

    for (GenreView view : views) view.updateMovies(movies);

    viewCommands.afterApply(updateMoviesCommand);
  }

  @Override
  public void showEmptyView() {
    ShowEmptyViewCommand showEmptyViewCommand = new ShowEmptyViewCommand();
    viewCommands.beforeApply(showEmptyViewCommand);

    if (hasNotView()) return;

    for (GenreView view : views) view.showEmptyView();

    viewCommands.afterApply(showEmptyViewCommand);
  }

  @Override
  public void scrollToStart() {
    ScrollToStartCommand scrollToStartCommand = new ScrollToStartCommand();
    // SkipStrategy never stores this command, so a scroll requested while no view is attached is
    // lost rather than replayed.
    viewCommands.beforeApply(scrollToStartCommand);

    if (hasNotView()) return;

    for (GenreView view : views) view.scrollToStart();

    viewCommands.afterApply(scrollToStartCommand);
  }

  @Override
  public void showFab() {
    ShowFabCommand showFabCommand = new ShowFabCommand();
    viewCommands.beforeApply(showFabCommand);

    if (hasNotView()) return;

    for (GenreView view : views) view.showFab();

    viewCommands.afterApply(showFabCommand);
  }

  /**
   * Only views attached at call time scroll; a view that attaches later keeps its own scroll
   * position.
   */
  public class ScrollToStartCommand extends ViewCommand<GenreView> {
    ScrollToStartCommand() {
      super("scrollToStart", SkipStrategy.class);
    }

    @Override
    public void apply(GenreView mvpView) {
      mvpView.scrollToStart();
    }
  }

  public class HideFabCommand extends ViewCommand<GenreView> {
    HideFabCommand() {
      super("hideFab", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(GenreView mvpView) {
      mvpView.hideFab();
    }
  }

  public class ShowFabCommand extends ViewCommand<GenreView> {
    ShowFabCommand() {
      super("showFab", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(GenreView mvpView) {
      mvpView.showFab();
    }
  }

  /**
   * Because of SingleStateStrategy, an empty-state screen replaces any queued movie list, and a
   * later updateMovies replaces it in turn.
   */
  public class ShowEmptyViewCommand extends ViewCommand<GenreView> {
    ShowEmptyViewCommand() {
      super("showEmptyView", SingleStateStrategy.class);
    }

    @Override
    public void apply(GenreView mvpView) {
      mvpView.showEmptyView();
    }
  }

  public class UpdateMoviesCommand extends ViewCommand<GenreView> {
    /**
     * The list is kept exactly as passed in, with no copy, so a replay shows whatever it holds by
     * then.
     */
    public final List<?> movies;

    UpdateMoviesCommand(List<?> movies) {
      super("updateMovies", SingleStateStrategy.class);
      this.movies = movies;
    }

    @Override
    public void apply(GenreView mvpView) {
      mvpView.updateMovies(movies);
    }
  }
}
