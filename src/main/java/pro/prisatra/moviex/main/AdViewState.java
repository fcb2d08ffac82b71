/*
 * Mirrors WelcomeView calls to every attached view and keeps a queue that is replayed to views
 * that attach later. All eight methods share one flow: build a command, pass it to beforeApply,
 * stop if no view is attached, call each view, then call afterApply. Six commands use
 * AddToEndSingleStrategy, while attachFeed and attachMovies use OneExecutionStateStrategy and are
 * delivered once, then dropped.
 */
package pro.prisatra.moviex.main;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AdViewState extends MvpViewState<WelcomeView> implements WelcomeView {

  @Override
  public void showAd() {
    ShowAdCommand showAdCommand = new ShowAdCommand();
    // Queued before the view check so that an ad shown while no view is attached still appears
    // once one attaches.
    viewCommands.beforeApply(showAdCommand);

    // Returning here skips afterApply, so the command stays in the queue until a view attaches.
    if (hasNotView()) return;

    for (WelcomeView view : views) view.showAd();

    viewCommands.afterApply(showAdCommand);
  }

  @Override
  public void attachMovies() {
    AttachMoviesCommand attachMoviesCommand = new AttachMoviesCommand();
    // OneExecutionStateStrategy queues this command until a view receives it; if none is attached,
    // it waits for the next attach.
    viewCommands.beforeApply(attachMoviesCommand);

    if (hasNotView()) return;

    for (WelcomeView view : views) view.attachMovies();

    // For this command afterApply removes it from the queue, so a view attaching later does not
    // run attachMovies a second time.
    viewCommands.afterApply(attachMoviesCommand);
  }

  @Override
  public void showGpDialog() {
    ShowGpDialogCommand showGpDialogCommand = new ShowGpDialogCommand();
    viewCommands.beforeApply(showGpDialogCommand);

    if (hasNotView()) return;

    for (WelcomeView view : views) view.showGpDialog();

    viewCommands.afterApply(showGpDialogCommand);
  }

  @Override
  public void attachFeed() {
    AttachFeedCommand attachFeedCommand = new AttachFeedCommand();
    viewCommands.beforeApply(attachFeedCommand);

    if (hasNotView()) return;

    for (WelcomeView view : views) view.attachFeed();

    viewCommands.afterApply(attachFeedCommand);
  }

  @Override
  public void hideAdFreeMenuItem() {
    HideAdFreeMenuItemCommand hideAdFreeMenuItemCommand = new HideAdFreeMenuItemCommand();
    viewCommands.beforeApply(hideAdFreeMenuItemCommand);

    if (hasNotView()) return;

    for (WelcomeView view : views) view.hideAdFreeMenuItem();

    viewCommands.afterApply(hideAdFreeMenuItemCommand);
  }

  @Override
  public void hideGpDialog() {
    HideGpDialogCommand hideGpDialogCommand = new HideGpDialogCommand();
    viewCommands.beforeApply(hideGpDialogCommand);

    if (hasNotView()) return;

    for (WelcomeView view : views) view.hideGpDialog();

    viewCommands.afterApply(hideGpDialogCommand);
  }

  @Override
  public void showAdFreeMenuItem() {
    ShowAdFreeMenuItemCommand showAdFreeMenuItemCommand = new ShowAdFreeMenuItemCommand();
    viewCommands.beforeApply(showAdFreeMenuItemCommand);

    if (hasNotView()) return;

    for (WelcomeView view : views) view.showAdFreeMenuItem();

    viewCommands.afterApply(showAdFreeMenuItemCommand);
  }

  @Override
  public void hideAd() {
    HideAdCommand hideAdCommand = new HideAdCommand();
    viewCommands.beforeApply(hideAdCommand);

    if (hasNotView()) return;

    for (WelcomeView view : views) view.hideAd();

    viewCommands.afterApply(hideAdCommand);
  }

  /**
   * Show and hide for the menu item are separate classes, so both can sit in the queue at once;
   * replay runs them in order, so whichever came last decides.
   */
  public class HideAdFreeMenuItemCommand extends ViewCommand<WelcomeView> {
    HideAdFreeMenuItemCommand() {
      super("hideAdFreeMenuItem", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(WelcomeView mvpView) {
      mvpView.hideAdFreeMenuItem();
    }
  }

  public class ShowAdFreeMenuItemCommand extends ViewCommand<WelcomeView> {
    ShowAdFreeMenuItemCommand() {
      super("showAdFreeMenuItem", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(WelcomeView mvpView) {
      mvpView.showAdFreeMenuItem();
    }
  }

  public class HideGpDialogCommand extends ViewCommand<WelcomeView> {
    HideGpDialogCommand() {
      super("hideGpDialog", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(WelcomeView mvpView) {
      mvpView.hideGpDialog();
    }
  }

  public class ShowGpDialogCommand extends ViewCommand<WelcomeView> {
    ShowGpDialogCommand() {
      super("showGpDialog", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(WelcomeView mvpView) {
      mvpView.showGpDialog();
    }
  }

  /**
   * Example: showAd, hideAd, showAd leaves the queue as hideAd then showAd, because the second
   * showAd removes the first and goes to the end, so a new view ends up showing the ad.
   */
  public class HideAdCommand extends ViewCommand<WelcomeView> {
    HideAdCommand() {
      super("hideAd", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(WelcomeView mvpView) {
      mvpView.hideAd();
    }
  }

  public class ShowAdCommand extends ViewCommand<WelcomeView> {
    ShowAdCommand() {
      super("showAd", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(WelcomeView mvpView) {
      mvpView.showAd();
    }
  }

  /**
   * A one-shot command: it goes to the views attached at call time, or to the first view that
   * attaches if none is, and is then removed.
   */
  public class AttachFeedCommand extends ViewCommand<WelcomeView> {
    AttachFeedCommand() {
      super("attachFeed", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(WelcomeView mvpView) {
      mvpView.attachFeed();
    }
  }

  public class AttachMoviesCommand extends ViewCommand<WelcomeView> {
    AttachMoviesCommand() {
      super("attachMovies", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(WelcomeView mvpView) {
      mvpView.attachMovies();
    }
  }
}
