package pro.prisatra.moviex.main;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Forwards WelcomeView calls to attached views and records them for replay according to each
 * command's strategy.
 */
public class AdViewState extends MvpViewState<WelcomeView> implements WelcomeView {

  @Override
  public void showWelcome() {
    ShowAdCommand showAdCommand = new ShowAdCommand();
    // Recorded before the view check; with no view attached the call is kept and applied on
    // attach.
    viewCommands.beforeApply(showAdCommand);

    if (hasNotView()) return;

    for (WelcomeView view : views) view.showWelcome();

    viewCommands.afterApply(showAdCommand);
  }

  @Override
  public void showSplash() {
    AttachMoviesCommand attachMoviesCommand = new AttachMoviesCommand();
    // Recorded even with no view attached, but its strategy means it is applied at most once.
    viewCommands.beforeApply(attachMoviesCommand);

    if (hasNotView()) return;

    for (WelcomeView view : views) view.showSplash();

    viewCommands.afterApply(attachMoviesCommand);
  }

  @Override
  public void showSettings() {
    ShowGpDialogCommand showGpDialogCommand = new ShowGpDialogCommand();
    viewCommands.beforeApply(showGpDialogCommand);

    if (hasNotView()) return;

    for (WelcomeView view : views) view.showSettings();

    viewCommands.afterApply(showGpDialogCommand);
  }

  @Override
  public void hideSettings() {
    AttachFeedCommand attachFeedCommand = new AttachFeedCommand();
    viewCommands.beforeApply(attachFeedCommand);

    if (hasNotView()) return;

    for (WelcomeView view : views) view.hideSettings();

    viewCommands.afterApply(attachFeedCommand);
  }

  @Override
  public void showAbout() {
    HideAdFreeMenuItemCommand hideAdFreeMenuItemCommand = new HideAdFreeMenuItemCommand();
    viewCommands.beforeApply(hideAdFreeMenuItemCommand);

    if (hasNotView()) return;

    for (WelcomeView view : views) view.showAbout();

    viewCommands.afterApply(hideAdFreeMenuItemCommand);
  }

  @Override
  public void hideAbout() {
    HideGpDialogCommand hideGpDialogCommand = new HideGpDialogCommand();
    viewCommands.beforeApply(hideGpDialogCommand);

    if (hasNotView()) return;

    for (WelcomeView view : views) view.hideAbout();

    viewCommands.afterApply(hideGpDialogCommand);
  }

  @Override
  public void showHelp() {
    ShowAdFreeMenuItemCommand showAdFreeMenuItemCommand = new ShowAdFreeMenuItemCommand();
    viewCommands.beforeApply(showAdFreeMenuItemCommand);

    if (hasNotView()) return;

    for (WelcomeView view : views) view.showHelp();

    viewCommands.afterApply(showAdFreeMenuItemCommand);
  }

  @Override
  public void hideHelp() {
    HideAdCommand hideAdCommand = new HideAdCommand();
    viewCommands.beforeApply(hideAdCommand);

    if (hasNotView()) return;

    for (WelcomeView view : views) view.hideHelp();

    viewCommands.afterApply(hideAdCommand);
  }

  public class HideAdFreeMenuItemCommand extends ViewCommand<WelcomeView> {
    HideAdFreeMenuItemCommand() {
      // Stored separately from showAdFreeMenuItem, so the later call of the pair is the one that
      // wins on replay.
      super("hideAdFreeMenuItem", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(WelcomeView mvpView) {
      mvpView.showAbout();
    }
  }

  public class ShowAdFreeMenuItemCommand extends ViewCommand<WelcomeView> {
    ShowAdFreeMenuItemCommand() {
      super("showAdFreeMenuItem", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(WelcomeView mvpView) {
      mvpView.showHelp();
    }
  }

  public class HideGpDialogCommand extends ViewCommand<WelcomeView> {
    HideGpDialogCommand() {
      // Hide and show of the dialog have separate tags, so both can be stored at once; replay
      // order decides whether it ends up visible.
      super("hideGpDialog", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(WelcomeView mvpView) {
      mvpView.hideAbout();
    }
  }

  public class ShowGpDialogCommand extends ViewCommand<WelcomeView> {
    ShowGpDialogCommand() {
      super("showGpDialog", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(WelcomeView mvpView) {
      mvpView.showSettings();
    }
  }

  public class HideAdCommand extends ViewCommand<WelcomeView> {
    HideAdCommand() {
      // Keeps only the latest hideAd entry, placed after any stored showAd if called later, so
      // replay ends with the ad hidden.
      super("hideAd", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(WelcomeView mvpView) {
      mvpView.hideHelp();
    }
  }

  public class ShowAdCommand extends ViewCommand<WelcomeView> {
    ShowAdCommand() {
      super("showAd", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(WelcomeView mvpView) {
      mvpView.showWelcome();
    }
  }

  public class AttachFeedCommand extends ViewCommand<WelcomeView> {
    AttachFeedCommand() {
      // OneExecutionStateStrategy drops the command once it has been applied to a view, so the
      // feed is attached once, not again after recreation.
      super("attachFeed", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(WelcomeView mvpView) {
      mvpView.hideSettings();
    }
  }

  public class AttachMoviesCommand extends ViewCommand<WelcomeView> {
    AttachMoviesCommand() {
      // Same one-time rule as attachFeed: once applied it is removed, so later attaches do not
      // re-run it.
      super("attachMovies", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(WelcomeView mvpView) {
      mvpView.showSplash();
    }
  }
}
