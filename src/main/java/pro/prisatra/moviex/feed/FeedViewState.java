/*
 * Sits between a presenter and its ActorInfoView instances: each of the four interface methods
 * wraps its arguments in a command, hands it to the inherited viewCommands queue, and only then
 * calls the attached views. All four commands use AddToEndSingleStrategy, so the queue keeps at
 * most the newest command of each kind, ordered by when each last arrived.
 */
package pro.prisatra.moviex.feed;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Forwards each ActorInfoView call to every attached view and records it as a command, so a view that
 * attaches later can be replayed the recorded state.
 */
public class FeedViewState extends MvpViewState<ActorInfoView> implements ActorInfoView {

  @Override
  public void showInternetError() {
      ShowInternetErrorCommand showInternetErrorCommand = new ShowInternetErrorCommand();
      // Recording comes before the no-view check, so a call made while nothing is attached is
      // still queued and reaches the next view that attaches.
      viewCommands.beforeApply(showInternetErrorCommand);

      // With no view attached the method stops here and afterApply is skipped, leaving the command
      // queued for replay.
      if (hasNotView()) return;

      for (ActorInfoView view : views) view.showInternetError();

      // afterApply runs only after every attached view has handled the call, giving the strategy
      // its chance to keep or drop the delivered command.
      viewCommands.afterApply(showInternetErrorCommand);
  }

  @Override
  public void showInfo(List<?> items) {
      ShowInfoCommand showInfoCommand = new ShowInfoCommand(items);
      viewCommands.beforeApply(showInfoCommand);

      if (hasNotView()) return;

      for (ActorInfoView view : views) view.showInfo(items);

      viewCommands.afterApply(showInfoCommand);
  }

  @Override
  public void showProgress() {
      ShowProgressCommand showProgressCommand = new ShowProgressCommand();
      viewCommands.beforeApply(showProgressCommand);

      if (hasNotView()) return;

      for (ActorInfoView view : views) view.showProgress();

      viewCommands.afterApply(showProgressCommand);
  }

  @Override
  public void loadImages(String imageUrl) {
      LoadImagesCommand loadImagesCommand = new LoadImagesCommand(imageUrl);
      viewCommands.beforeApply(loadImagesCommand);

      if (hasNotView()) return;

      for (ActorInfoView view : views) view.loadImages(imageUrl);

      viewCommands.afterApply(loadImagesCommand);
  }

  /**
   * A newer error command removes the queued one and goes to the end, so a view that attaches
   * later sees the error once, not once per failure.
   */
  public class ShowInternetErrorCommand extends ViewCommand<ActorInfoView> {
    ShowInternetErrorCommand() {
      super("showInternetError", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ActorInfoView mvpView) {
      mvpView.showInternetError();
    }
  }

  public class ShowProgressCommand extends ViewCommand<ActorInfoView> {
    ShowProgressCommand() {
      super("showProgress", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ActorInfoView mvpView) {
      mvpView.showProgress();
    }
  }

  public class LoadImagesCommand extends ViewCommand<ActorInfoView> {
    public final String imageUrl;

    LoadImagesCommand(String imageUrl) {
      super("loadImages", AddToEndSingleStrategy.class);
      this.imageUrl = imageUrl;
    }

    @Override
    public void apply(ActorInfoView mvpView) {
      mvpView.loadImages(imageUrl);
    }
  }

  public class ShowInfoCommand extends ViewCommand<ActorInfoView> {
    /**
     * The list is kept exactly as passed in, with no copy, so a replay hands the view the same
     * object and shows any changes the caller made to it since.
     */
    public final List<?> items;

    ShowInfoCommand(List<?> items) {
      super("showInfo", AddToEndSingleStrategy.class);
      this.items = items;
    }

    @Override
    public void apply(ActorInfoView mvpView) {
      mvpView.showInfo(items);
    }
  }
}
