package app.chat2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyletix.android.R;
import com.lannelio.woochat.entities.MsgBoxBean;
import com.lannelio.woodata.entities.UserBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.adapter.CountryAdapter;
import app.core.UserRepo;
import app.databinding.RecentContactsBinding;
import app.util3.DialogUtils;
import dialog.ConfirmPopup;

/**
 * The recent chats of the logged-in IM account, each shown with the server's profile of the other
 * user (chats whose user the server does not know are left out). Loaded on every resume and on
 * pull-to-refresh, and updated as messages arrive. A tap goes to unreadListener, a long press
 * offers to delete the chat.
 */
public class MsgBoxFragment extends BaseChatFragment<RecentContactsBinding> {
    /** Latest chat first. */
    public static final Comparator<MsgBoxBean> MSG_COMPARATOR =
            (a, b) -> Long.compare(b.recentContact.getTime(), a.recentContact.getTime());

    /** The rows; the adapter shows this very list. */
    public final List<MsgBoxBean> msgBoxList = new ArrayList<>();
    /** A loaded batch not yet shown because the fragment was not added. */
    public List<MsgBoxBean> tempList;
    public boolean contactsLoaded;
    public CountryAdapter adapter;
    /** Told of taps, unread changes and reloads; also asked for digests by the adapter. */
    public MessageBoxCallback unreadListener;
    public final MsgBoxRefreshListener userChangeListener = new MsgBoxRefreshListener(this);
    public final Observer<List<IMMessage>> receiveObserver = this::onMessagesReceived;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecentContactsBinding.bind(inflater.inflate(R.layout.recent_contacts, container, false));
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        adapter = new CountryAdapter(msgBoxList);
        adapter.extra = unreadListener;
        adapter.setOnItemClickListener(new MsgBoxItemClickListener(this)::onItemChildEvent);
        adapter.setOnItemLongClickListener(new MsgBoxItemLongClickListener(this));
        binding.rvContacts.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvContacts.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(layout -> loadContacts());
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
        DialogUtils.getDefaultInstance().updateListener(userChangeListener, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadContacts();
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
        DialogUtils.getDefaultInstance().updateListener(userChangeListener, false);
        UserRepo.UserRepoHolder.instance.removeCallbacks(toString());
        super.onDestroyView();
    }

    /** Queries the recent chats, then their users (MsgBoxLoader fills the list). */
    public void loadContacts() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> contacts, Throwable exception) {
                if (code != ResponseCode.RES_SUCCESS || contacts == null || getView() == null) {
                    binding.refreshLayout.finishRefresh();
                    return;
                }
                UserRepo.UserRepoHolder.instance.getUsers(MsgBoxFragment.this.toString(), contactIds(contacts),
                        new MsgBoxLoader(MsgBoxFragment.this, contacts));
            }
        });
    }

    /** Replaces the rows of the chats the messages belong to (RecentContactLoadListener). */
    public void onMessagesReceived(List<IMMessage> messages) {
        MsgService service = NIMClient.getService(MsgService.class);
        List<RecentContact> changed = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (IMMessage message : messages) {
            String key = message.getSessionType() + "/" + message.getSessionId();
            RecentContact contact = service.queryRecentContact(message.getSessionId(), message.getSessionType());
            if (contact != null && !seen.contains(key)) {
                seen.add(key);
                changed.add(contact);
            }
        }
        UserRepo.UserRepoHolder.instance.getUsers(toString(), contactIds(changed),
                new RecentContactLoadListener(this, changed, changed));
    }

    /**
     * Sorts and redraws the rows; when unreadChanged, tells unreadListener the unread total.
     */
    public void refreshList(boolean unreadChanged) {
        Collections.sort(msgBoxList, MSG_COMPARATOR);
        adapter.notifyDataSetChanged();
        if (unreadChanged && unreadListener != null) {
            int unread = 0;
            for (MsgBoxBean bean : msgBoxList) {
                unread += bean.recentContact.getUnreadCount();
            }
            unreadListener.onUnreadChanged(unread);
        }
    }

    /** Asks whether to delete the chat at the position (DeleteSessionAction does it). */
    public void showDeletePopup(int position) {
        RecentContact contact = msgBoxList.get(position).recentContact;
        new ConfirmPopup(getActivity(), getString(R.string.msg_box_delete_chat),
                new DeleteSessionAction(this, NIMClient.getService(MsgService.class), contact,
                        contact.getContactId(), contact.getSessionType(), position)).show();
    }

    /** The user whose IM account is imId, or null. */
    public static UserBean findUserByImId(MsgBoxFragment fragment, String imId, List<UserBean> users) {
        if (users != null) {
            for (UserBean user : users) {
                if (user != null && imId.equals(user.imId)) {
                    return user;
                }
            }
        }
        return null;
    }

    public static List<String> contactIds(List<RecentContact> contacts) {
        List<String> ids = new ArrayList<>();
        for (RecentContact contact : contacts) {
            ids.add(contact.getContactId());
        }
        return ids;
    }
}
