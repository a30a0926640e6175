package com.game.mljs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mm.purchasesdk.Purchase;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	private SharedPreferences prefs;
	private ActivityController<Shop> controller;

	@Before
	public void setUp() {
		// The Purchase singleton outlives each test, so a paid flag left true by an earlier test
		// would turn every later order into OK.
		Purchase.getInstance().setPaid(false);
		// The shop reads its counters from this file and these keys and saves them back here, so
		// writing to it before open() sets the counters it starts with.
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cishu", 0);
	}

	/** Opens the shop; the billing SDK's init answer has arrived when this returns. */
	private Shop open() {
		// The controller is kept so that a test can destroy the activity later.
		controller = Robolectric.buildActivity(Shop.class).setup();
		return controller.get();
	}

	/** Taps a row and returns the message of the dialog that the billing answer brings, if any. */
	private String tap(Shop shop, int row) {
		ListView list = (ListView) shop.findViewById(R.id.internal_webview);
		shadowOf(list).performItemClick(row);
		// Idling runs the billing answer that the order posted, so the result dialog exists before
		// it is read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// If no answer produced a dialog, the latest alert is still the progress dialog from open,
		// a ProgressDialog, and null is returned.
		return dialog instanceof ProgressDialog ? null : shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void opensWithCountersPacksAndProgress() {
		prefs.edit().putInt("cishu", 1).putInt("cishu2", 2).commit();
		Shop shop = open();
		assertEquals(1, Shop.cishu);
		assertEquals(2, Shop.cishu2);
		ListView list = (ListView) shop.findViewById(R.id.internal_webview);
		shadowOf(list).populateItems();
		// Twelve packs match the paycode numbers 01 to 12, which IAPHandler turns into indexes 0
		// to 11; row 11 is the last pack.
		assertEquals(12, list.getAdapter().getCount());
		assertEquals("3000金币(30元)", ((TextView) list.getChildAt(11)
				.findViewById(R.id.textView_List_Item_GameList)).getText());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, shop.getRequestedOrientation());
		// The first dialog shown is the progress dialog, which the init answer dismisses.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
		assertEquals("请稍候...", shadowOf(progress).getMessage());
	}

	@Test
	public void initAnswerEndsTheProgressDialog() {
		open();
		assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
	}

	@Test
	public void failedInitIsShown() {
		Shop shop = open();
		// A listener of the test's own, fed FAIL, takes the same handler path as the SDK's answer.
		new IAPListener(shop, new IAPHandler(shop)).onInitFinish(Purchase.FAIL);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("错误码:" + Purchase.FAIL,
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void unpaidOrderShowsFailure() {
		assertEquals("错误码:" + Purchase.UNPAID, tap(open(), 0));
		assertEquals(0, Shop.cishu);
	}

	@Test
	public void paidOrderNamesTheCoinsAndSetsTheCounters() {
		Purchase.getInstance().setPaid(true);
		Shop shop = open();
		// Each paid answer names the coins at the paycode's number minus one; rows 0 and 1 are the
		// one-time packs whose answers set cishu and cishu2 to 1.
		assertEquals("您已获得3000金币", tap(shop, 11));
		assertEquals("您已获得1金币", tap(shop, 0));
		assertEquals("您已获得10金币", tap(shop, 1));
		assertEquals(1, Shop.cishu);
		assertEquals(1, Shop.cishu2);
	}

	@Test
	public void oneTimePacksAreNotOrderedTwice() {
		// With both counters at 1, rows 0 and 1 are refused with a toast before any order, so no
		// result dialog appears.
		prefs.edit().putInt("cishu", 1).putInt("cishu2", 1).commit();
		Shop shop = open();
		for (int row = 0; row < 2; row++) {
			// Reset so that the second row's toast can't be confused with the first's.
			ShadowToast.reset();
			assertNull(tap(shop, row));
			assertEquals("该计费点不能重复购买", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void leavingSavesTheCountersAndMenuDoesNothing() {
		Shop shop = open();
		assertTrue(shop.onKeyDown(KeyEvent.KEYCODE_MENU, null));
		assertFalse(shop.isFinishing());
		// Each of the three exits, the header button, the Back key and destroy, must write the
		// static counters to the preferences.
		Shop.cishu = 3;
		shop.findViewById(R.id.head_left_btn).performClick();
		assertTrue(shop.isFinishing());
		assertEquals(3, prefs.getInt("cishu", 0));

		shop = open();
		Shop.cishu2 = 4;
		assertTrue(shop.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		assertTrue(shop.isFinishing());
		assertEquals(4, prefs.getInt("cishu2", 0));

		shop = open();
		Shop.cishu = 5;
		controller.destroy();
		assertEquals(5, prefs.getInt("cishu", 0));
	}

	@Test
	public void resultDialogShowsTheMessageOrUndefinedError() {
		Shop shop = open();
		shop.showDialog("购买成功", "m");
		assertEquals("m", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// A null message is shown as Undefined error, and the positive button dismisses the
		// dialog.
		shop.showDialog("购买失败", null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Undefined error", shadowOf(dialog).getMessage());
		assertEquals("购买失败", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}
