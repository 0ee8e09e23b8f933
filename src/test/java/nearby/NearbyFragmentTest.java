package nearby;

import static com.cyletix.android.ui.main.MainTestSupport.await;
import static com.cyletix.android.ui.main.MainTestSupport.awaitStarted;
import static com.cyletix.android.ui.main.MainTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.cyletix.android.R;
import com.cyletix.android.ui.main.MainActivity;
import com.cyletix.android.ui.main.MainTestSupport;
import com.cyletix.android.ui.vip.VipActivity;
import com.lannelio.woochat.chat.activitys.P2PMessageActivity;
import com.lannelio.woochat.chat.fragment.MessageFragment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import apiserver.Store;
import app.binding.MsgTextLayoutBinding;

/** The nearby tab: the server's users, say hi, and the VIP prompt past the free greetings. */
@RunWith(RobolectricTestRunner.class)
public class NearbyFragmentTest {
    private MainTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new MainTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /** Taps a row's child view. */
    private static void tap(NearbyFragment nearby, int position, int id) {
        nearby.binding.listView.measure(0, 0);
        nearby.binding.listView.layout(0, 0, 320, 4000);
        nearby.binding.listView.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** The latest popup shown, if it is the recharge prompt. */
    private static PopupWindow recharge() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.getContentView().findViewById(R.id.tv_recharge_content) != null ? popup : null;
    }

    @Test
    public void sayHiMarksTheRowGreetedThenTheFreeLimitOffersVip() {
        Store.User me = support.signIn(false);
        MainActivity main = support.startMain(new Intent());
        main.binding.bottomNav.setSelectedItemId(R.id.tab_nearby);
        settle();
        NearbyFragment nearby = (NearbyFragment) main.fragments.get(1);
        await(() -> nearby.adapter.getData().size() > 1);
        assertEquals(support.server.store().users.size() - 1, nearby.adapter.getData().size());

        tap(nearby, 0, R.id.iv_nearby_sayhi);
        await(() -> nearby.adapter.getItem(0).hi);
        assertEquals(1, me.greeted.size());

        me.hiCount = Store.FREE_HI_PER_DAY;
        tap(nearby, 1, R.id.iv_nearby_sayhi);
        await(() -> recharge() != null);
        PopupWindow popup = recharge();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals(VipActivity.class.getName(), awaitStarted(main).getComponent().getClassName());
        assertEquals(1, me.greeted.size());
    }

    /** The chat's last message, or null. */
    private static IMMessage last(MessageFragment chat) {
        List<IMMessage> rows = chat.messageListPanel.adapter.getData();
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    @Test
    public void messageFromANearbyChatIsSentWithoutTheVipScreen() {
        Store.User me = support.signIn(false);
        MainActivity main = support.startMain(new Intent());
        main.binding.bottomNav.setSelectedItemId(R.id.tab_nearby);
        settle();
        NearbyFragment nearby = (NearbyFragment) main.fragments.get(1);
        await(() -> nearby.adapter.getData().size() > 0);
        String peer = nearby.adapter.getItem(0).imId;

        tap(nearby, 0, R.id.iv_nearby_send_msg);
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, awaitStarted(main)).setup().get();
        MessageFragment fragment = (MessageFragment) chat.getSupportFragmentManager().getFragments().get(0);
        MsgTextLayoutBinding input = fragment.binding.inputArea.jumpLandIcon;
        await(() -> input.sendStatusView.getVisibility() == View.VISIBLE);
        input.inputField.requestFocus();
        input.inputField.setText("Hi, nice photos");
        input.sendButton.performClick();
        await(() -> last(fragment) != null && "Hi, nice photos".equals(last(fragment).getContent())
                && last(fragment).getStatus() != MsgStatusEnum.sending);
        assertEquals(MsgStatusEnum.success, last(fragment).getStatus());
        assertNull(MainTestSupport.nextStarted(chat));
        Store.User other = support.server.store().users.values().stream().filter(u -> peer.equals(u.imId)).findFirst().get();
        assertEquals(1, (int) me.freeMsgsUsed.get(other.userId));
    }
}
