/*
 * Shows a table of every Western calendar year from the current year back to 1868, one row per
 * year, with its Japanese era name and era year, zodiac sign and age. Settings live in
 * SharedPreferences: display kind (0 plain, 1 with readings), birth month and day, and whether the
 * birthday is applied. onStart loads them and calls dspList, which rebuilds the whole view each
 * time, including a new ad banner. The menu switches the kind or opens setBirtday, whose set
 * button stores the birthday flag and redraws through dspList. editor and preferences are only
 * assigned in onStart, so every save path depends on onStart having run first.
 */
package jp.eldeza.apli.nengouconversiontable;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Random;

/**
 * 年号変換表
 *
 */
public class MainActivity extends AppCompatActivity {

	//-- 変数群 --//
	private ListView lv = null;						//データリストビュー
	private LinearLayout layout_2 = null;			//ビュー
	private ScrollView scrollView = null;			//スクロールビュー
	/**
	 * Assigned in onResume and read in onPause to turn the keep-screen-on flag on and off again.
	 */
	private Window window = null;					//ウィンドウフラグ
	private Calendar cal = null;					//カレンダー
	private AdView mAdView = null;					//バナー

	//年号用
	private int nowYear = 0;						//現在年格納用
	
	//設定保存用
	private SharedPreferences preferences = null;	//プリファレンス
	private SharedPreferences.Editor editor = null;	//プリファレンスエディタ
	/**
	 * Ad unit id given to each new AdView built in dspList.
	 */
	private final String unitID =
			"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	//-- 使いまわし変数群 --//
	private TextView textBirth = null;				//pravat変数
	private RadioGroup radioGroup = null;			//pravat変数
	/**
	 * Calendar-style month index, so the screens show b_month+1; with no saved value it defaults
	 * to 0 and b_day to 1, meaning January 1.
	 */
	private int b_month = 0;						//pravat変数 0～11
	private int b_day = 0;							//pravat変数 1～(その月の最大日)
	private int birth_use = 0;						//pravat変数 0=計算しない 1=計算する
	/**
	 * Holds the pending radio choice on the birthday screen; it is copied into birth_use only when
	 * the set button is pressed, and onStart resets it from birth_use.
	 */
	private int wk_birth_use = 0;					//pravat変数 0=計算しない 1=計算する
	Random rnd = new Random();						//ランダム作成用

//-- サブルーチン群--//
	/**
	* onCreateイベント
	*
	* 初期処理を行う
	*
	 * @param savedInstanceState
	*/
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// No content view is set here; dspList sets it from onStart, so the window flags and
		// requestWindowFeature below still come before any setContentView, as requestWindowFeature
		// requires.
		super.onCreate(savedInstanceState);
		//フルスクリーン強制解除フラグをクリア
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		//フルスクリーン
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setTheme(android.R.style.Theme_Holo);							//テーマ設定
		requestWindowFeature(Window.FEATURE_NO_TITLE); 					//タイトル表示しない
	}

	/**
	* onStartイベント
	*
	* 再読み込み処理を行う
	*/
	@Override
	protected void onStart(){
		super.onStart();
		//設定ファイル読み込み
		preferences = getSharedPreferences(
				"nengouconversiontable", Context.MODE_PRIVATE);
		// The editor is shared by dspList and both dialog listeners; each of them calls commit
		// right after put.
		editor = preferences.edit();
		//変数へセット
		b_month = preferences.getInt("b_month", 0);
		b_day = preferences.getInt("b_day", 1);
		birth_use = preferences.getInt("birth_use", 0);
		wk_birth_use = birth_use;

		//表示
		int mode = preferences.getInt("kind", 0);
		// Redraws with the last saved kind, so returning to the app always shows the table again,
		// even after a web page or the birthday screen.
		dspList(mode);
	}

	/**
	* onRestoreInstanceStateイベント
	*
	* スーパークラスの状態復元処理を呼び出す
	*
	* @param saveInstanceState 保存状態
	*/
	@Override
	protected void onRestoreInstanceState(Bundle saveInstanceState) {
		super.onRestoreInstanceState(saveInstanceState);
	}

	/**
	* onResumeイベント
	*
	* 再開処理を行う
	*/
	@Override
	protected void onResume(){
		// Keeps the display awake only while the activity is in the foreground; onPause clears the
		// same flag.
		super.onResume();
		//window
		window = getWindow();
		//(window)スクリーンon
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	* onSaveInstanceStateイベント(現在未使用)
	*
	* 状態保存処理を行う
	*
	* @param outState 保存状態
	*/
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	* onPauseイベント
	*
	* 中断処理を行う
	*/
	@Override
	protected void onPause(){
		super.onPause();
		//(window)スクリーンoff
		window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	* onStopイベント(現在未使用)
	*/
	@Override
	protected void onStop(){
		super.onStop();
	}

	/**
	* onDestroyイベント
	*
	* バナーを破棄する
	*/
	@Override
	protected void onDestroy(){
		if (mAdView != null)
		{
			// The current banner is destroyed here; earlier ones are destroyed by dspList when it
			// replaces them.
			mAdView.destroy();
		}
		super.onDestroy();
	}

	/**
	* onRestartイベント(現在未使用)
	*/
	@Override
	protected void onRestart(){
		super.onRestart();
	}

	/**
	* onCreateOptionsMenuイベント
	*
	* メニュー項目を作成する
	*
	 * @param menu メニューオブジェクト
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		// Item ids 1 to 6 are the values onOptionsItemSelected switches on.
		menu.add(Menu.NONE, 1, Menu.NONE, "通常");
		menu.add(Menu.NONE, 2, Menu.NONE, "よみがな付き");
		menu.add(Menu.NONE, 3, Menu.NONE, "誕生日反映");
		menu.add(Menu.NONE, 4, Menu.NONE, "プライバシーポリシー");
		menu.add(Menu.NONE, 5, Menu.NONE, "Sample Studio Home Page");
		menu.add(Menu.NONE, 6, Menu.NONE, "終了");
		return true;
	}

	/**
	* onPrepareOptionsMenuイベント
	*
	* メニューを常に表示する
	*/
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// Returns true without calling super, so the menu can always be shown.
		return true;
	}

	/**
	* onOptionsItemSelectedイベント
	*
	* @param item 選択したメニューアイテム
	*
	 * @return 常にtrueが返る。
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Cases 4 and 5 replace the whole screen with the web view layout; the table comes back
		// only through dspList, from menu items 1 or 2 or the next onStart.
		switch (item.getItemId())
		{
			case 1:
				//通常表示へ
				dspList(0);
				return true;
			case 2:
				//よみかな表示へ
				dspList(1);
				return true;
			case 3:
				//誕生日設定へ
				setBirtday();
				return true;
			case 4:
				//プライバシーポリシーへ
				setContentView(R.layout.main);
				WebView webview_policy = findViewById(R.id.webview);
				webview_policy.loadUrl("https://apps.sample-studio.example/android_appli/ex/privacy_policy.html");
				return true;
			case 5:
				//ホームページへ
				setContentView(R.layout.main);
				WebView webview_home = findViewById(R.id.webview);
				// JavaScript is enabled only for this page; the case 4 page loads with default
				// settings.
				webview_home.getSettings().setJavaScriptEnabled(true);
				webview_home.loadUrl("https://apps.sample-studio.example/home/");
				return true;
			case 6:
				//終了処理へ
				finish();
				return true;
		}
		// Any other id is also reported as handled.
		return true;
	}

	/**
	* 変換表表示
	*
	* @param mode 0で通常表示、1でよみかな付き
	*/
	private void dspList(int mode){
		//モード
		editor.putInt("kind", mode);
		// The mode is saved before drawing, so onStart and the set button on the birthday screen
		// redraw in the same kind.
		editor.commit();

		//前のバナーを破棄
		if (mAdView != null)
		{
			// Each call builds a new banner, so the old one is destroyed first rather than left in
			// a discarded layout.
			mAdView.destroy();
		}
		//バナー設定
		mAdView = new AdView(this);
		mAdView.setAdSize(AdSize.BANNER);
		mAdView.setAdUnitId(unitID);

		//バナー表示
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		//スクロールビュー作成
		scrollView = new ScrollView(this);
		scrollView.setFillViewport(true);
		//ビュー作成
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Its height is set below to the display height minus six banner heights, leaving room for
		// the black strip and the banner placed under the list.
		ViewGroup.LayoutParams lp2 = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		//pointオブジェクト作成
		Point point = new Point();
		//デフォルトディスプレイからサイズ取得
		getWindowManager().getDefaultDisplay().getSize(point);
		//バナーのサイズ　×　6
		int adHeight = mAdView.getAdSize().getHeight()
				* 6;		//バナー表示　標準　×　6
		//デフォルトディスプレイサイズから減算してセット
		lp2.height = (point.y - adHeight);
		//スクロールビューを作成＆サイズ指定
		layout_2 = new LinearLayout(this);
		layout_2.setOrientation(LinearLayout.VERTICAL);
		layout_2.setGravity(Gravity.TOP);
		layout_2.setScrollbarFadingEnabled(false);
		lv = new ListView(this);
		// Child order is the scroll view holding the list, then the black strip, then the banner.
		scrollView.addView(lv);
		layout_2.addView(scrollView, lp2);
		//黒帯
		TextView blackTape01 = new TextView(this);
		blackTape01.setBackgroundColor(Color.BLACK);
		blackTape01.setTextSize(20);
		layout_2.addView(blackTape01,lp);
		//バナービュー表示
		layout_2.addView(mAdView,lp);

		//西暦
		int year = 0;

		//年号・干支
		cal = Calendar.getInstance();

		//現在年設定
		nowYear = cal.get(Calendar.YEAR);

		//Listテーブル
		ArrayList<String> anengoName = new ArrayList<String>();			//元号
		// Eras are kept newest first; the row loop walks backwards in time and moves through this
		// list by index, so the order must stay descending.
		ArrayList<Integer> anengoStartYear = new ArrayList<Integer>();		//開始年
		anengoName.add("令和");
		anengoStartYear.add(2019);
		anengoName.add("平成");
		anengoStartYear.add(1989);
		anengoName.add("昭和");
		anengoStartYear.add(1926);
		anengoName.add("大正");
		anengoStartYear.add(1912);
		anengoName.add("明治");
		anengoStartYear.add(1868);

		//最初のループで減算されるため+2から開始
		int nengou = (nowYear - anengoStartYear.get(0)) + 2;

		//干支のlistテーブル作成
		ArrayList<String> aeto = new ArrayList<String>();
		// Signs are stored starting from 亥 and going backwards, which matches the index formula
		// used for each row; any mode other than 0 or 1 would leave the list empty.
		switch (mode)
		{
			case 0://通常
				aeto.add("亥");
				aeto.add("戌");
				aeto.add("酉");
				aeto.add("申");
				aeto.add("未");
				aeto.add("午");
				aeto.add("巳");
				aeto.add("辰");
				aeto.add("卯");
				aeto.add("寅");
				aeto.add("丑");
				aeto.add("子");
				break;
			case 1://よみがな付き
				aeto.add("亥(い)　　⇒猪");
				aeto.add("戌(いぬ)　⇒犬");
				aeto.add("酉(とり)　⇒鶏");
				aeto.add("申(さる)　⇒猿");
				aeto.add("未(ひつじ)⇒羊");
				aeto.add("午(うま)　⇒馬");
				aeto.add("巳(み)　　⇒蛇");
				aeto.add("辰(たつ)　⇒龍");
				aeto.add("卯(う)　　⇒兎");
				aeto.add("寅(とら)　⇒虎");
				aeto.add("丑(うし)　⇒牛");
				aeto.add("子(ね)　　⇒鼠");
				break;
		}

		//listテーブル作成
		ArrayList<String> alist = new ArrayList<String>();
		//見出し行作成
		switch (mode)
		{
			case 0://通常
				// With the birthday applied, the header shows the stored month as b_month+1 and
				// the stored day.
				switch (birth_use)
				{
					case 0:
						//誕生日到来時の年齢
						alist.add("　　西暦　　和歴　　　干支　　(誕生日到来時の)\n　　　　　　　　　　　　　　　　　　年齢");
						break;
					case 1:
						//誕生日を反映した現在の年齢
						alist.add("　　西暦　　和歴　　　干支　 ("
								+ (b_month+1) + "月" + b_day
								+ "日生まれの)\n　　　　　　　　　　　　　　　　　現在の年齢");
						break;
				}
				break;
			case 1://よみがな付き
				switch (birth_use)
				{
					case 0:
						//誕生日到来時の年齢
						alist.add("　　西暦　　和歴　　    干支　        (誕生日到来時の)\n　　　  　　  　　    　　　　  　　　　　年齢");
						break;
					case 1:
						//誕生日を反映した現在の年齢
						alist.add("　　西暦　　和歴　　    干支　    ("
								+ (b_month+1) + "月" + b_day
								+ "日生まれの)\n　　　  　　  　　    　　　　　　  　　現在の年齢");
						break;
				}
				break;
		}
		// The starting age is for the current-year row: 0 when the birthday is not applied, or
		// when this year's birthday has already come.
		int age = -1;
		if (birth_use == 1)
		{
			age = 0;
			//誕生日設定あるか
			Calendar todayCal = Calendar.getInstance();		//現在日時
			Calendar birthCal = (Calendar) todayCal.clone();	//誕生日：同じ時刻から
			birthCal.set(Calendar.MONTH, b_month);
			birthCal.set(Calendar.DAY_OF_MONTH, b_day);
			// birthCal is cloned from now, so only the month and day differ; a birthday of today
			// is not later and counts as reached. Example: today June 1, birthday December 31
			// gives age -1, so the current year shows "--" and the previous year shows 0.
			if (birthCal.getTimeInMillis() > todayCal.getTimeInMillis())
			{
				//誕生日がきてない
				//マイナス指定
				age = -1;
			}
		}
		else
		{
			age = 0;
		}
		//現在年から明治元年(1868)まで遡ってループ
		int nengouIdx = 0;
		// Runs nowYear-1867 times, ending exactly at 1868. For 2025 that is 158 rows, so the index
		// past 明治 is never read.
		for (int i= 0; i<nowYear-1867;i++)
		{
			//年齢
			String wkage = "";
			if (age < 0)
			{
				//マイナス
				wkage = "--";
			}
			else
			{
				wkage = "" + age;
			}
			//i年の西暦
			year = (nowYear-i);
			//干支を演算
			int n = year % 12;
			//亥換算
			n = 3 - n;
			//負なら12を加算
			if (n < 0)
			{
				// Same as adding 12 to the negative value. Example: 2024 % 12 = 8, 3-8 = -5, so n
				// = 15-8 = 7, which is 辰; 2019 gives n = 0, which is 亥.
				n = 15-(year % 12);
			}
			//元号変更時？
			String wkStr;
			boolean newNengouFlg = false;
			// In a first year the row shows 元. The counter is then set to the length of the next
			// older era plus one, because the next row decrements it first. Example: 2019-1989+1 =
			// 31, so 2018 shows 平成30.
			if (anengoStartYear.get(nengouIdx) == year)
			{
				//元号の元年
				wkStr = anengoName.get(nengouIdx) + "元";
				if (nengouIdx < (anengoStartYear.size()-1))
				{
					//最後ではない
					//年号
					nengou = anengoStartYear.get(nengouIdx)-anengoStartYear.get(nengouIdx+1)+1;
				}
				//インデックスUP
				nengouIdx++;
				//年号更新
				newNengouFlg = true;
			}
			else
			{
				//年号
				nengou--;
				// Normal years only count down. Example: for nowYear 2025 the start value
				// 2025-2019+2 = 8 becomes 7 on the first row, giving 令和7.
				wkStr = anengoName.get(nengouIdx);
			}
			String wk_listStr = "";
			switch (mode)
			{
				case 0://通常
					if (newNengouFlg)
					{
						//listレコード作成
						wk_listStr = "　";
						wk_listStr += year;
						wk_listStr += "年　";
						wk_listStr += wkStr + "年　　";
						wk_listStr += aeto.get(n);
						wk_listStr += "　　　　　 満" + wkage + "歳";
						//listに追加
					}
					else
					{
						//listレコード作成
						wk_listStr = "　";
						wk_listStr += year;
						wk_listStr += "年　";
						wk_listStr += wkStr;
						wk_listStr += nengou + "年　　";
						wk_listStr += aeto.get(n);
						wk_listStr += "　　　　　 満" + wkage + "歳";
						//listに追加
					}
					// The two modes build the same fields and differ only in the spacing that
					// lines the columns up under their own headers.
					alist.add(wk_listStr);
					break;
				case 1://よみがな付き
					if (newNengouFlg)
					{
						//listレコード作成
						wk_listStr = "　";
						wk_listStr += year;
						wk_listStr += "年　";
						wk_listStr += wkStr + "年　";
						wk_listStr += aeto.get(n);
						wk_listStr += "　 満" + wkage + "歳";
						//listに追加
					}
					else
					{
						//listレコード作成
						wk_listStr = "　";
						wk_listStr += year;
						wk_listStr += "年　";
						wk_listStr += wkStr;
						wk_listStr += nengou + "年　";
						wk_listStr += aeto.get(n);
						wk_listStr += "　 満" + wkage + "歳";
						//listに追加
					}
					alist.add(wk_listStr);
					break;
			}
			// Rows go back one year at a time, so each row is one year older than the row above;
			// rows with a negative age show "--".
			age++;
		}

		//リストビュー作成
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				this, R.layout.listview, alist);
		//Listview表示
		lv.setAdapter(adapter);
		// Tapping a row does nothing.
		lv.setOnItemClickListener(new ListView.OnItemClickListener() {
			//アイテムクリック
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
			}
		});
		// Replaces whatever is on screen, including the web view or the birthday screen.
		setContentView(layout_2);
	}

	/**
	* 誕生日/年齢設定
	*
	*/
	private void setBirtday(){
		// Loads a separate layout. Leaving it without pressing the set button keeps the old
		// birth_use, but a date chosen in the picker is saved at once.
		setContentView(R.layout.content_main);
		//ラジオボタンオブジェクト参照
		radioGroup = findViewById(R.id.radio_group);
		// リスナー登録
		radioGroup.setOnCheckedChangeListener(
				new RadioGroup.OnCheckedChangeListener()
						{
							//選択されたラジオボタン
							//IDから格納
							@Override
							public void onCheckedChanged(RadioGroup group, int checkedId)
							{
								// 選択されたラジオボタン
								RadioButton radioButton = findViewById(checkedId);
								//-- ボタンIDから選択されたボタンを判断
								if (checkedId == R.id.birth_on)
								{
									//計算する
									Log.e("!!!!!!!!!!!!!!!","ON");
									// Only birth_on counts as applying the birthday; any other
									// checked id, including a cleared selection, sets 0.
									wk_birth_use = 1;
								}
								else
								{
									//計算しない
									Log.e("!!!!!!!!!!!!!!!","OFF");
									wk_birth_use = 0;
								}
							}
						}
				//end RadioGroup.OnCheckedChangeListener()
		);
		//オリジナルデータからラジオボタンON/OFF設定
		switch(birth_use)
		{
			// The listener is registered first, so this check call also fires it and sets
			// wk_birth_use from the saved birth_use.
			case 0:
				//計算しない
				radioGroup.check(R.id.birth_off);
				break;
			case 1:
				//計算する
				radioGroup.check(R.id.birth_on);
				break;
			default:
				//まぁそんなこたぁないもんなんだけどもだけども
				break;
		}
		//TextViewオブジェクト参照
	    textBirth = findViewById(R.id.textView);
		//TextView初期表示
	    textBirth.setText("あなたの誕生日："+(b_month+1)+"月"+b_day+"日");
	    // 「設定変更」ボタンにイベントリスナ登録
	    Button btnChg = findViewById(R.id.button_chg);
	    btnChg.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v)
	        {
				final Calendar cal = Calendar.getInstance();
				//年月日指定設定
				GregorianCalendar ca = new GregorianCalendar();
				// The picker is limited to the year 1972. Because 1972 is a leap year, February 29
				// can be chosen, and only the month and day are kept.
				ca.set(1972, Calendar.DECEMBER, 31);					//最大値 = 1972/12/31
				GregorianCalendar ca2 = new GregorianCalendar(1972, Calendar.JANUARY, 1);	//0時0分：ピッカーの日付より後にしない
				ca2.set(1972, Calendar.JANUARY, 1);					//最小値 = 1972/1/1
				//-- ダイアログ作成＆表示
				final DatePickerDialog dpd_Date = new DatePickerDialog(MainActivity.this,
						android.R.style.Theme_Holo,
						new DatePickerDialog.OnDateSetListener()
						{
							// year_i is ignored; only the 0-based month and the day are stored and
							// shown.
							@Override
							public void onDateSet(DatePicker datepicker, int year_i, int month, int day)
							{
								//-- 捕捉イベント
								// 選択された月をMainActivityのフィールドに保持
								b_month = month;
								// 選択された日をMainActivityのフィールドに保持
								b_day = day;
								//設定保存
								editor.putInt("b_month",b_month);
								editor.putInt("b_day",b_day);
								editor.commit();
								// デートを画面に表示する
								textBirth.setText("あなたの誕生日："+(b_month+1)+"月"+b_day+"日");
							}
						}
						, 1972, b_month, b_day);
				//DatePickerが取得できたか
				DatePicker mywk_dp = dpd_Date.getDatePicker();
				if (mywk_dp != null)
				{
					//最大値/最小値を設定
					mywk_dp.setMaxDate(ca.getTimeInMillis());
					mywk_dp.setMinDate(ca2.getTimeInMillis());
				}
				//年非表示
				Resources system = Resources.getSystem();
				// The year field is found through the platform resource id "year" and hidden, so
				// the user sees only the month and day.
				int yearPickerId = system.getIdentifier("year", "id", "android");
				mywk_dp.findViewById(yearPickerId).setVisibility(View.GONE);
				dpd_Date.show();
			}
	    });
	    Button btn = findViewById(R.id.button_set);
	    btn.setOnClickListener(new View.OnClickListener()
		{
	          @Override
	          public void onClick(View v)
	          {
				  //表示モード反映
				  birth_use = wk_birth_use;
				  // The pending choice is saved, and the table is redrawn in the stored kind with
				  // the new header and ages.
				  editor.putInt("birth_use",birth_use);
				  editor.commit();
				  dspList(preferences.getInt("kind", 0));
			  }
		});
	}

	/**
	* 年が閏年かを判断する
	*
	* @param year 判断したい西暦
	* @return　閏年ならtrue、そうでなければfalse
	*/
	public boolean uru(int year) {
		// 4で割り切れる年で
		// 100で割り切れない年か、400で割り切れる年が閏年である
		return (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) ? true : false;
	}

	/**
	* ランダム値を生成する
	*
	* @param num 生成したいMAX値(0からnum-1)
	* @return　0からnum-1 の 整数値がreturnされる
	*/
	public int rand(int num){
		// Returns a value from 0 to num-1; Random.nextInt throws IllegalArgumentException when num
		// is 0 or negative.
		return rnd.nextInt(num);
	}

	//eof;
}
