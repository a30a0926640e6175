/*
 * Shows a portrait list of twelve coin top-up rows and, when a row is tapped, places an in-app
 * order for the pay code tied to that row through a static Purchase instance. onCreate loads two
 * purchase counters from preferences, builds the list, registers an IAPListener built around an
 * IAPHandler, initialises the SDK and shows a wait dialog. A tap writes the static mPaycode first
 * and then calls order, which reads it, so that order of steps matters. The two counters block
 * repeat orders of the first two rows and are saved when the return button, the back key or
 * onDestroy runs.
 */
package com.game.mljs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class Shop extends Activity {
	/**
	 * Key under which readPaycode looks up a stored pay code in the "data" preferences.
	 */
	private static final String PAYCODE = "Paycode";
	/**
	 * Static, so the static order method can read it; each list tap overwrites it just before
	 * ordering.
	 */
	private static String mPaycode;
	/**
	 * Gates list position 0 (cishu2 gates position 1): a row can be ordered only while its counter
	 * is 0, and both are loaded from and saved to the "cishu" preferences.
	 */
	public static int cishu = 0;
	public static int cishu2 = 0;
	private final String TAG = "Shop";
	private IAPListener mListener;
	private EditText mPaycodeView;
	private ProgressDialog mProgressDialog;
	private Context context;
	public static final int ITEM0 = Menu.FIRST;

	public static final String LEASE_PAYCODE = "30000913746901";
	private static final String APPID = "YOUR_APP_ID"; // 请填入appid
	private static final String APPKEY = "YOUR_APP_KEY"; // 请填入appkey
	public static final String LEASE_PAYCODE01 = "30000913746901";
	public static final String LEASE_PAYCODE02 = "30000913746902";
	public static final String LEASE_PAYCODE03 = "30000913746903";
	public static final String LEASE_PAYCODE04 = "30000913746904";
	public static final String LEASE_PAYCODE05 = "30000913746905";
	public static final String LEASE_PAYCODE06 = "30000913746906";
	public static final String LEASE_PAYCODE07 = "30000913746907";
	public static final String LEASE_PAYCODE08 = "30000913746908";
	public static final String LEASE_PAYCODE09 = "30000913746909";
	public static final String LEASE_PAYCODE10 = "30000913746910";
	public static final String LEASE_PAYCODE11 = "30000913746911";
	public static final String LEASE_PAYCODE12 = "30000913746912";
	private Button closeBtn = null;
	private TextView title = null;
	private ListView lvCharge;
	/**
	 * Static handle to the "cishu" preferences, written from three places so the counters survive
	 * whichever way the screen is left.
	 */
	public static SharedPreferences mSharedPreferencesCoins;
	/**
	 * Row labels in list order; the row at index i is ordered with LEASE_PAYCODE numbered i + 1.
	 */
	String[] strChongzhi = new String[] { "1金币(0.01元)", "10金币(0.1元)",
			"100金币(1元)", "200金币(2元)", "400金币(4元)", "500金币(5元)", "600金币(6元)",
			"800金币(8元)", "1000金币(10元)", "1500金币(15元)", "2000金币(20元)",
			"3000金币(30元)" };
	String[] strChongzhi111 = new String[] { "1金币", "10金币", "100金币",
			"200金币", "400金币", "500金币", "600金币", "800金币", "1000金币", "1500金币",
			"2000金币", "3000金币" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// Mode 0 is private mode; missing keys read as 0, so a fresh install starts with both rows
		// orderable.
		mSharedPreferencesCoins = getSharedPreferences("cishu", 0);
		cishu = mSharedPreferencesCoins.getInt("cishu", 0);
		cishu2 = mSharedPreferencesCoins.getInt("cishu2", 0);
		// The layout must be set before initView, since initView looks up its views with
		// findViewById.
		setContentView(R.layout.charge);
		initView();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		Button returnbutton = (Button) findViewById(R.id.head_left_btn);
		returnbutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences.Editor editor = mSharedPreferencesCoins
						.edit();
				editor.putInt("cishu", cishu);
				editor.putInt("cishu2", cishu2);
				editor.commit();
				finish();
			}
		});
		// Built here so showProgressDialog at the end of onCreate finds it; the null branch there
		// only covers a missing dialog.
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMessage("请稍候...");
		// 初始化计费数据
		IAPHandler iapHandler = new IAPHandler(this);

		// Starting pay code, used only if order runs before any row is tapped; each tap replaces
		// it.
		mPaycode = readPaycode();
		// The same listener instance is handed to init and to every order call.
		mListener = new IAPListener(this, iapHandler);
		purchase=Purchase.getInstance();
		// setAppInfo runs before init; each call's exception is only printed, so the screen still
		// opens if the SDK fails, and later order calls hit the same catch.
		try{
		purchase.setAppInfo(APPID, APPKEY);
		}catch(Exception e){
			e.printStackTrace();
		}
		try {
			purchase.init(context, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The wait dialog stays up until dismissProgressDialog is called.
		showProgressDialog();
	}

	public void initView() {
		closeBtn = (Button) findViewById(R.id.head_left_btn);
		lvCharge = (ListView) findViewById(R.id.internal_webview);

		List<HashMap<String, Object>> mListData = getListData();
		// Maps each row's "img" value to the image view and its "msg" value to the text view of
		// list_item_charge.
		SimpleAdapter adapter = new SimpleAdapter(this, mListData,
				R.layout.list_item_charge, new String[] { "img", "msg" },
				new int[] { R.id.imageView_List_Item_GameList,
						R.id.textView_List_Item_GameList });
		lvCharge.setAdapter(adapter);

		lvCharge.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Position n orders LEASE_PAYCODE numbered n + 1; for example position 4 sets
				// LEASE_PAYCODE05, the "400金币(4元)" row.
				switch (position) {
				case 0: {
					// Positions 0 and 1 are one-time items: while their counter is non-zero a
					// toast saying the item cannot be bought again is shown and no order is
					// placed.
					if (cishu == 0) {
						mPaycode = LEASE_PAYCODE01;
						order(Shop.this, mListener);
					} else {
						Toast.makeText(context, "该计费点不能重复购买", Toast.LENGTH_LONG)
								.show();
					}
				}
					break;
				case 1:
					if (cishu2 == 0) {
						mPaycode = LEASE_PAYCODE02;
						order(Shop.this, mListener);
					} else {
						Toast.makeText(context, "该计费点不能重复购买", Toast.LENGTH_LONG)
								.show();
					}
					break;
				case 2:
					mPaycode = LEASE_PAYCODE03;
					order(Shop.this, mListener);
					break;
				case 3:
					mPaycode = LEASE_PAYCODE04;
					order(Shop.this, mListener);
					break;
				case 4:
					mPaycode = LEASE_PAYCODE05;
					order(Shop.this, mListener);
					break;
				case 5:
					mPaycode = LEASE_PAYCODE06;
					order(Shop.this, mListener);
					break;
				case 6:
					mPaycode = LEASE_PAYCODE07;
					order(Shop.this, mListener);
					break;
				case 7:
					mPaycode = LEASE_PAYCODE08;
					order(Shop.this, mListener);
					break;
				case 8:
					mPaycode = LEASE_PAYCODE09;
					order(Shop.this, mListener);
					break;
				case 9:
					mPaycode = LEASE_PAYCODE10;
					order(Shop.this, mListener);
					break;
				case 10:
					mPaycode = LEASE_PAYCODE11;
					order(Shop.this, mListener);
					break;
				case 11:
					mPaycode = LEASE_PAYCODE12;
					order(Shop.this, mListener);
					break;
				default:
					break;
				}
			}
		});

	}
	public static Purchase purchase;
	/**
	 * Uses the static purchase and mPaycode, so it needs onCreate to have set purchase and the
	 * caller to have set the code; a null purchase throws NullPointerException, which the catch
	 * prints.
	 */
	public static void order(Context context, OnPurchaseListener listener) {
	
		    try{
		        purchase.order(context, mPaycode, listener);
		    }catch(Exception e){
		    	e.printStackTrace();
		    }
			
	}
	/**
	 * Builds a dialog only if none exists, and the isShowing check keeps repeated calls from
	 * showing it twice.
	 */
	private void showProgressDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	/**
	 * Public so code holding this activity can close the wait dialog; it does nothing if there is
	 * no dialog or it is already hidden.
	 */
	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Falls back to LEASE_PAYCODE01 when the "data" preferences have no PAYCODE entry.
	 */
	private String readPaycode() {
		SharedPreferences preferences = getSharedPreferences("data",
				MODE_PRIVATE);
		return preferences.getString(PAYCODE, LEASE_PAYCODE01);
	}

	/**
	 * A null message becomes "Undefined error"; the single OK button just dismisses the dialog.
	 */
	public void showDialog(String title, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setIcon(context.getResources().getDrawable(
				R.drawable.ic_launcher));
		if (msg == null) {
			builder.setMessage("Undefined error");
		} else {
			builder.setMessage(msg);
		}
		builder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Same save as the return button and back key, so the counters are written however the
		// activity ends.
		SharedPreferences.Editor editor = mSharedPreferencesCoins.edit();
		editor.putInt("cishu", cishu);
		editor.putInt("cishu2", cishu2);
		editor.commit();
	}

	/**
	 * Builds one row per strChongzhi entry, all with the same icon, so row order matches the
	 * switch positions in initView.
	 */
	public List<HashMap<String, Object>> getListData() {
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < strChongzhi.length; i++) {
			HashMap<String, Object> hashmap = new HashMap<String, Object>();
			hashmap.put("img", R.drawable.chongzhi_0);
			hashmap.put("msg", strChongzhi[i]);
			list.add(hashmap);
		}
		return list;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// True means the key is consumed: back and menu are handled here, all other keys go to the
		// default handling.
		boolean isPress = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// finish only schedules the close, so the commit below still runs before this method
			// returns.
			finish();
			SharedPreferences.Editor editor = mSharedPreferencesCoins.edit();
			editor.putInt("cishu", cishu);
			editor.putInt("cishu2", cishu2);
			editor.commit();
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			// the menu key is consumed without action
		} else {
			isPress = super.onKeyDown(keyCode, event);
		}
		return isPress;
	}
}
