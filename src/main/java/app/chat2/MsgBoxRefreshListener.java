/*
 * Connection observer that reloads the message box whenever a list of user ids arrives.
 */
package app.chat2;

import java.util.List;

import nim.chat.ConnectionObserver;

public final class MsgBoxRefreshListener implements ConnectionObserver {
  public final MsgBoxFragment presenter;

  public MsgBoxRefreshListener(MsgBoxFragment msgBoxPresenter) {
    this.presenter = msgBoxPresenter;
  }

  @Override
  public final void onUserIds(List<String> list) {
    // The ids are ignored; refreshList is always called with false.
    this.presenter.refreshList(false);
  }
}
