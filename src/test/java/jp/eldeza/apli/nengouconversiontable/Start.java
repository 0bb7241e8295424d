/*
 * Starts MainActivity as a device would, makes it visible, and prints every row of its first
 * table, header first, to standard output.
 */
package jp.eldeza.apli.nengouconversiontable;

import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 起動：AndroidのようにMainActivityを開始し、最初の画面の見出しと表を表示する
 * (mvn test -Dtest=Start)
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		//画面 → スクロールビュー → リストビュー
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		ListView lv = (ListView) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
		// Loops over the adapter's count, so off-screen rows are printed too.
		for (int i = 0; i < lv.getCount(); i++) {
			System.out.println(lv.getItemAtPosition(i));
		}
	}
}
