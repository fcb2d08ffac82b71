/*
 * Relays FavoritesView calls to attached views and records them for replay. Both commands use
 * SingleStateStrategy, which clears the queue before adding, so the queue only ever holds the last
 * call: after showLoadingProgress then showLicenses, a new view gets only the licenses.
 */
package pro.prisatra.moviex.main;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;
import pro.prisatra.moviex.license.License;

public class LicensesViewState extends MvpViewState<FavoritesView> implements FavoritesView {

  @Override
  public void showLoadingProgress() {
    ShowLoadingProgressCommand showLoadingProgressCommand = new ShowLoadingProgressCommand();
    viewCommands.beforeApply(showLoadingProgressCommand);

    if (hasNotView()) return;

    for (FavoritesView view : views) view.showLoadingProgress();

    viewCommands.afterApply(showLoadingProgressCommand);
  }

  @Override
  public void showLicenses(List<License> licenses) {
    ShowLicensesCommand showLicensesCommand = new ShowLicensesCommand(licenses);
    // The queue is cleared in beforeApply, so the progress command is dropped here even when no
    // view is attached.
    viewCommands.beforeApply(showLicensesCommand);

    if (hasNotView()) return;

    for (FavoritesView view : views) view.showLicenses(licenses);

    viewCommands.afterApply(showLicensesCommand);
  }

  public class ShowLoadingProgressCommand extends ViewCommand<FavoritesView> {
    ShowLoadingProgressCommand() {
      super("showLoadingProgress", SingleStateStrategy.class);
    }

    @Override
    public void apply(FavoritesView mvpView) {
      mvpView.showLoadingProgress();
    }
  }

  public class ShowLicensesCommand extends ViewCommand<FavoritesView> {
    /**
     * The list is kept exactly as passed in, with no copy, and is the same object each replay
     * hands to a view.
     */
    public final List<License> licenses;

    ShowLicensesCommand(List<License> licenses) {
      super("showLicenses", SingleStateStrategy.class);
      this.licenses = licenses;
    }

    @Override
    public void apply(FavoritesView mvpView) {
      mvpView.showLicenses(licenses);
    }
  }
}
