/*
 * Drives MainActivity through Robolectric and checks the era table it lists, its menu items, its
 * birthday dialog, its saved settings, its window flag, its banner layout and two of its helpers.
 * Each test builds a new activity with start() and reads the rows back from the ListView through
 * layout(), rows() and row(). Settings pass between tests and restarts through the
 * "nengouconversiontable" preferences, which the tests both read and write. Ages and row positions
 * depend on the current date, so expectations are built from nowYear, not fixed numbers.
 */
package jp.eldeza.apli.nengouconversiontable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Read once per test instance, so a test that runs across New Year could compare rows built
	 * for a different year.
	 */
	private final int nowYear = Calendar.getInstance().get(Calendar.YEAR);

	/**
	 * setup() runs create, start and resume, so the table is already built; every call gives a new
	 * activity, while preferences stay shared within the test.
	 */
	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** 表の画面：スクロールビュー、黒帯、バナーを並べたレイアウト */
	private static ViewGroup layout(MainActivity activity) {
		// The root's children are, in order, the scroll view (0), the black band (1) and the
		// banner (2).
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static List<String> rows(MainActivity activity) {
		// The scroll view's first child is the ListView, and rows are read from its adapter, so
		// rows not drawn on screen are included.
		ListView lv = (ListView) ((ViewGroup) layout(activity).getChildAt(0)).getChildAt(0);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < lv.getCount(); i++) {
			rows.add((String) lv.getItemAtPosition(i));
		}
		return rows;
	}

	/**
	 * Row 0 is the header and row 1 is nowYear, so a year sits at nowYear - year + 1; with nowYear
	 * 2025, 2019 is index 7 and 1868 is 158, the last index.
	 */
	private String row(List<String> rows, int year) {
		return rows.get(nowYear - year + 1);
	}

	private static SharedPreferences preferences() {
		return RuntimeEnvironment.getApplication()
				.getSharedPreferences("nengouconversiontable", Context.MODE_PRIVATE);
	}

	@Test
	public void plainTableRunsFromThisYearTo1868UnderAHeaderWithBandAndBanner() {
		MainActivity activity = start();
		shadowOf(activity).clickMenuItem(1);
		List<String> rows = rows(activity);
		assertTrue(rows.get(0).contains("西暦　　和歴　　　干支　　(誕生日到来時の)"));
		// One header plus one row for each year from 1868 to nowYear inclusive.
		assertEquals(nowYear - 1868 + 2, rows.size());
		// The Reiwa year is the year minus 2018, so 2025 gives 令和7年.
		assertTrue(rows.get(1).startsWith("　" + nowYear + "年　令和" + (nowYear - 2018) + "年　　"));
		assertEquals("　1868年　明治元年　　辰　　　　　 満" + (nowYear - 1868) + "歳", rows.get(rows.size() - 1));
		ViewGroup layout = layout(activity);
		assertEquals(Color.BLACK, ((ColorDrawable) layout.getChildAt(1).getBackground()).getColor());
		assertTrue(layout.getChildAt(2) instanceof AdView);
		// Menu item 1 stores kind 0 and item 2 stores kind 1, which is what restores the chosen
		// table on restart.
		assertEquals(0, preferences().getInt("kind", -1));
	}

	@Test
	public void eraYearsTurnAtEachEraStart() {
		List<String> rows = rows(start());
		assertTrue(row(rows, 2019).startsWith("　2019年　令和元年　"));
		assertTrue(row(rows, 2018).startsWith("　2018年　平成30年　"));
		assertTrue(row(rows, 1989).startsWith("　1989年　平成元年　"));
		assertTrue(row(rows, 1988).startsWith("　1988年　昭和63年　"));
		assertTrue(row(rows, 1926).startsWith("　1926年　昭和元年　"));
		assertTrue(row(rows, 1925).startsWith("　1925年　大正14年　"));
		assertTrue(row(rows, 1912).startsWith("　1912年　大正元年　"));
		assertTrue(row(rows, 1911).startsWith("　1911年　明治44年　"));
	}

	@Test
	public void zodiacRunsThroughTwelveSignsFrom亥In2019() {
		List<String> rows = rows(start());
		String[] signs = {"亥", "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌"};
		for (int year = 1868; year <= nowYear; year++) {
			// floorMod keeps the index in 0..11 for years before 2019; 1868 gives floorMod(-151,
			// 12) = 5, which is 辰, as the last row expects.
			String sign = signs[Math.floorMod(year - 2019, 12)];
			assertTrue(row(rows, year), row(rows, year).contains("年　　" + sign + "　"));
		}
	}

	@Test
	public void readingsShowTheSignWithItsReadingAndAnimal() {
		MainActivity activity = start();
		shadowOf(activity).clickMenuItem(2);
		List<String> rows = rows(activity);
		assertEquals(nowYear - 1868 + 2, rows.size());
		assertEquals("　2019年　令和元年　亥(い)　　⇒猪　 満" + (nowYear - 2019) + "歳", row(rows, 2019));
		assertTrue(row(rows, 2020).contains("　子(ね)　　⇒鼠　"));
		assertEquals(1, preferences().getInt("kind", -1));
	}

	@Test
	public void birthdayPickedAndSetCountsAgesFromIt() {
		MainActivity activity = start();
		shadowOf(activity).clickMenuItem(3);
		RadioGroup radioGroup = activity.findViewById(R.id.radio_group);
		TextView textBirth = activity.findViewById(R.id.textView);
		assertEquals(R.id.birth_off, radioGroup.getCheckedRadioButtonId());
		assertEquals("あなたの誕生日：1月1日", textBirth.getText().toString());

		activity.findViewById(R.id.button_chg).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The year spinner is looked up by the framework's own id; hiding it leaves only month and
		// day to pick.
		int yearId = Resources.getSystem().getIdentifier("year", "id", "android");
		assertEquals(View.GONE, dialog.getDatePicker().findViewById(yearId).getVisibility());
		// The month is zero-based: 11 is December, shown as 12月 and stored as b_month 11.
		dialog.getDatePicker().updateDate(1972, 11, 31);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work posted to the main looper before the label and preferences are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("あなたの誕生日：12月31日", textBirth.getText().toString());
		assertEquals(11, preferences().getInt("b_month", -1));
		assertEquals(31, preferences().getInt("b_day", -1));

		activity.findViewById(R.id.birth_on).performClick();
		activity.findViewById(R.id.button_set).performClick();
		assertEquals(1, preferences().getInt("birth_use", -1));
		List<String> rows = rows(activity);
		assertTrue(rows.get(0).contains("(12月31日生まれの)\n"));
		assertTrue(rows.get(0).endsWith("現在の年齢"));
		// Unless today is 31 December, this year's birthday has not come yet, so each age is one
		// lower and the current year shows 満--歳.
		boolean ahead = !isToday(11, 31);
		assertTrue(row(rows, nowYear).endsWith(ahead ? "満--歳" : "満0歳"));
		assertTrue(row(rows, 1868).endsWith("満" + (nowYear - 1868 - (ahead ? 1 : 0)) + "歳"));
	}

	/**
	 * Month is zero-based, as Calendar.MONTH returns it.
	 */
	private static boolean isToday(int month, int day) {
		Calendar today = Calendar.getInstance();
		return today.get(Calendar.MONTH) == month && today.get(Calendar.DAY_OF_MONTH) == day;
	}

	@Test
	public void pickerOpensForTheFirstAndLastDayOfTheYear() {
		// The first and last day of the year, to check the picker opens on the stored edge dates.
		for (int[] birthday : new int[][] {{0, 1}, {11, 31}}) {
			// commit() writes at once, so the new activity reads these values when it is created.
			preferences().edit().putInt("b_month", birthday[0]).putInt("b_day", birthday[1]).commit();
			MainActivity activity = start();
			shadowOf(activity).clickMenuItem(3);
			activity.findViewById(R.id.button_chg).performClick();
			DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
			assertEquals(birthday[0], dialog.getDatePicker().getMonth());
			assertEquals(birthday[1], dialog.getDatePicker().getDayOfMonth());
		}
	}

	@Test
	public void agesWithoutBirthdayAreReachedThisYearAndWithAPassedOneToo() {
		List<String> rows = rows(start());
		assertTrue(row(rows, nowYear).endsWith("満0歳"));
		assertTrue(row(rows, 1990).endsWith("満" + (nowYear - 1990) + "歳"));

		// A 1 January birthday has always passed by today, so ages must match the plain difference
		// of years.
		preferences().edit().putInt("birth_use", 1).putInt("b_month", 0).putInt("b_day", 1).commit();
		rows = rows(start());
		assertTrue(rows.get(0).contains("(1月1日生まれの)"));
		assertTrue(row(rows, nowYear).endsWith("満0歳"));
		assertTrue(row(rows, 1990).endsWith("満" + (nowYear - 1990) + "歳"));
	}

	@Test
	public void privacyPolicyLoadsInTheWebView() {
		MainActivity activity = start();
		shadowOf(activity).clickMenuItem(4);
		WebView webView = activity.findViewById(R.id.webview);
		assertEquals("https://apps.sample-studio.example/android_appli/ex/privacy_policy.html",
				shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void homePageLoadsWithJavaScript() {
		MainActivity activity = start();
		shadowOf(activity).clickMenuItem(5);
		WebView webView = activity.findViewById(R.id.webview);
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertEquals("https://apps.sample-studio.example/home/", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void quitFinishesTheActivity() {
		MainActivity activity = start();
		shadowOf(activity).clickMenuItem(6);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void settingsComeBackOnRestart() {
		MainActivity activity = start();
		shadowOf(activity).clickMenuItem(2);
		shadowOf(activity).clickMenuItem(3);
		activity.findViewById(R.id.birth_on).performClick();
		activity.findViewById(R.id.button_set).performClick();
		// Written after Set and before the restart, so the next activity has to read b_month 4
		// back as 5月.
		preferences().edit().putInt("b_month", 4).putInt("b_day", 5).commit();

		List<String> rows = rows(start());
		assertTrue(rows.get(0).contains("(5月5日生まれの)\n"));
		// kind 1 from menu item 2 is kept as well, so the readings table comes back.
		assertTrue(row(rows, 2019).contains("亥(い)　　⇒猪"));
	}

	@Test
	public void screenIsKeptOnOnlyWhileInFront() {
		// The controller is kept so the same activity can be paused and its flags read again.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		int flags = controller.get().getWindow().getAttributes().flags;
		assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		controller.pause();
		flags = controller.get().getWindow().getAttributes().flags;
		assertEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Test
	public void bannerIsRequestedBelowAListSixBannersShorterThanTheScreen() {
		MainActivity activity = start();
		ViewGroup layout = layout(activity);
		AdView adView = (AdView) layout.getChildAt(2);
		assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adView.getAdUnitId());
		assertSame(AdSize.BANNER, adView.getAdSize());
		// A positive height shows the banner was given its place in the layout.
		assertTrue(adView.getMinimumHeight() > 0);
		Point point = new Point();
		activity.getWindowManager().getDefaultDisplay().getSize(point);
		// The list area is the display height less six times 50; a 1000 px display gives 700.
		assertEquals(point.y - 50 * 6, layout.getChildAt(0).getLayoutParams().height);
	}

	@Test
	public void uruFollowsTheLeapYearRule() {
		MainActivity activity = start();
		// Divisible by 4 is a leap year unless it is a century, and centuries only when divisible
		// by 400.
		assertTrue(activity.uru(2024));
		assertFalse(activity.uru(2023));
		assertFalse(activity.uru(1900));
		assertTrue(activity.uru(2000));
	}

	@Test
	public void randGivesZeroToNumMinusOne() {
		MainActivity activity = start();
		boolean[] seen = new boolean[3];
		// 200 draws make it very likely each of 0, 1 and 2 appears; rand(1) can only give 0.
		for (int i = 0; i < 200; i++) {
			seen[activity.rand(3)] = true;
		}
		assertTrue(seen[0] && seen[1] && seen[2]);
		assertEquals(0, activity.rand(1));
	}
}
