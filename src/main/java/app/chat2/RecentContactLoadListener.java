/*
 * Runs after the users for a batch of recent-contact changes have loaded, and applies the batch to
 * the fragment's msgBoxList. Removed contacts are dropped first. New contacts are then wrapped in
 * MsgBoxBeans with their matching user and appended, and the list is refreshed with true. A failed
 * user load does nothing, so neither the removals nor the additions are applied.
 */
package app.chat2;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.lannelio.woochat.entities.MsgBoxBean;
import com.lannelio.woodata.entities.UserBean;

import java.util.ArrayList;
import java.util.List;

import app.core.UserRepo;

public class RecentContactLoadListener implements UserRepo.UserListCallback {
  public final MsgBoxFragment presenter;
  public final List<RecentContact> newContacts;
  public final List<RecentContact> removedContacts;

  public RecentContactLoadListener(MsgBoxFragment presenter, List<RecentContact> removedContacts, List<RecentContact> newContacts) {
    this.presenter = presenter;
    this.removedContacts = removedContacts;
    this.newContacts = newContacts;
  }

  public void onLoadFailed() {
  }

  @Override
  public void onUsersLoaded(List<UserBean> users) {
    for (RecentContact recentContact:removedContacts) {
      int position = -1;
      // An entry matches only when both contact id and session type are equal, and the loop breaks
      // at the first match. So at most one entry is removed per contact, even if duplicates exist.
      for (int i = 0; i < this.presenter.msgBoxList.size(); i++) {
        if (recentContact.getContactId().equals(this.presenter.msgBoxList.get(i).recentContact.getContactId()) &&
            recentContact.getSessionType() == this.presenter.msgBoxList.get(i).recentContact.getSessionType()) {
          position = i;
          break;
        }
      }
      // A contact that is not in the list leaves position at -1 and is skipped.
      if (position >= 0) {
        this.presenter.msgBoxList.remove(position);
      }
    }

    List<MsgBoxBean> newBeans = new ArrayList<>();
    for (RecentContact recentContact:newContacts) {
      UserBean userBean = MsgBoxFragment.findUserByImId(this.presenter, recentContact.getContactId(), users);
      // A new contact with no matching user among the loaded ones gets no bean and is left out.
      if (userBean != null) {
        MsgBoxBean bean = new MsgBoxBean();
        bean.recentContact = recentContact;
        bean.userBean = userBean;
        newBeans.add(bean);
      }
    }
    // New beans go at the end of the list, and refreshList(true) follows every batch, even one
    // with no changes.
    this.presenter.msgBoxList.addAll(newBeans);
    this.presenter.refreshList(true);
  }
}
