package nearby;

import static com.cyletix.android.ui.main.MainTestSupport.await;
import static com.cyletix.android.ui.main.MainTestSupport.awaitStarted;
import static com.cyletix.android.ui.main.MainTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.cyletix.android.R;
import com.cyletix.android.ui.main.MainActivity;
import com.cyletix.android.ui.main.MainTestSupport;
import com.cyletix.android.ui.vip.VipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.Store;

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
}
