/*
 * Turns dates and times into display strings, mostly as MString objects for the multilingual view
 * layer. The SystemTime and Date overloads extract calendar fields and forward to the int-based
 * formatDateString or formatTimeString. Those build a Calendar and apply a date or time pattern,
 * while the one-argument overloads read the pattern choice from the Model's SYS settings.
 * formatDateTimeStringHour24 alone ignores the settings and returns a plain String.
 */
package ui.view.product.core.translationlayer.datetime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import ui.model.Model;
import ui.model.SYS;
import ui.model.SystemTime;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;

public class DatetimeKit {
	//------------------------------------------------------------------------------------------------
	// 処理
	//------------------------------------------------------------------------------------------------
	/**
	 * 日付文字列作成
	 * @param year
	 * @param month
	 * @param day
	 * @return 作成日付文字列
	 */
	public static MString formatDateString( int year, int month, int day, SYS.DateFormat dateFormat ) {

		// カレンダー生成
		Calendar calendar = Calendar.getInstance();
		// The int overloads take a 1-based month, and Calendar months are zero-based, so month 12
		// is stored as Calendar value 11.
		calendar.set( year, month - 1, day );

		// The pattern comes from getDateFormat, so the date text depends only on the DateFormat
		// value passed in, not on the current settings.
		return new FixMString( getDateFormat(dateFormat).format( calendar.getTime() ));

	}

	/**
	 * 日付文字列作成
	 * @param time		日時情報
	 * @return			日付文字列
	 */
	public static MString formatDateString( SystemTime time ) {

		// Uses the date format currently held in the Model's SYS settings.
		return formatDateString( time, Model.getInstance().getSYS().getDateFormat() );

	}

	/**
	 * 日付文字列作成
	 * @param time		日時情報
	 * @return			日付文字列
	 */
	public static MString formatDateString( SystemTime time, SYS.DateFormat dateFormat ) {

		return formatDateString( time.getYear(), time.getMonth(), time.getDay(), dateFormat );

	}


	/**
	 * 時間文字列作成
	 * @param year
	 * @param month
	 * @param day
	 * @param hour
	 * @param minute
	 * @return 作成時間文字列
	 */
	public static MString formatTimeString( int year, int month, int day, int hour, int minute, SYS.TimeFormat timeFormat ) {

		// カレンダー生成
		Calendar calendar = Calendar.getInstance();
		calendar.set( year, month - 1, day, hour, minute );

		// Only HOUR24 selects the 24-hour branch; any other value, including null, falls to the
		// 12-hour branch.
		if ( timeFormat == SYS.TimeFormat.HOUR24 ) {
			// 24時間表示
			SimpleDateFormat format = new SimpleDateFormat("HH:mm");
			// Hours and minutes are zero-padded: hour 9 and minute 5 give "09:05".
			return (new FixMString(format.format(calendar.getTime())));
		}
		else {
			// 12時間表示
			SimpleDateFormat format = new SimpleDateFormat( "h:mm" );
			// The AM or PM text comes from the resource string, with the formatted time as its
			// only argument. "h:mm" is not zero-padded and shows 12 for hours 0 and 12. Hour 0 and
			// minute 5 give "12:05" under the AM resource, and hour 13 and minute 5 give "1:05"
			// under the PM resource.
			if ( hour < 12 ) {
				return new FormattedCompositeMString(
						new ResourceMString("SystemTab_currentTimeAMString"),
						new FixMString[]{new FixMString(format.format( calendar.getTime() ) )});
			}
			else {
				return new FormattedCompositeMString(
						new ResourceMString("SystemTab_currentTimePMString"),
						new FixMString[]{new FixMString(format.format( calendar.getTime() ) )});
			}
		}

	}

	/**
	 * 時間文字列作成
	 * @param time		日時情報
	 * @return			時間文字列
	 */
	public static MString formatTimeString( SystemTime time ) {

		// Uses the time format currently held in the Model's SYS settings.
		return formatTimeString( time, Model.getInstance().getSYS().getTimeFormat() );

	}


	/**
	 * 時間文字列作成
	 * @param time		日時情報
	 * @return			時間文字列
	 */
	public static MString formatTimeString( SystemTime time, SYS.TimeFormat timeFormat ) {

		return formatTimeString( time.getYear(), time.getMonth() - 1, time.getDay(), time.getHour(), time.getMinute(), timeFormat );

	}


	/**
	 * Date型からSimpleDateFormat型に変換するためのDateFormatを取得
	 */
	public static SimpleDateFormat getDateFormat(SYS.DateFormat dateFormat){
		// Any DateFormat value other than MDY, DMY or YMD, including null, leaves the result null.
		SimpleDateFormat format = null;
		if(dateFormat == SYS.DateFormat.MDY){
			// Single letters give no padding on month and day, while yyyy gives the full year.
			format = new SimpleDateFormat("M/d/yyyy");
		}
		else if(dateFormat == SYS.DateFormat.DMY){
			format = new SimpleDateFormat("d/M/yyyy");
		}
		else if(dateFormat == SYS.DateFormat.YMD){
			format = new SimpleDateFormat("yyyy/M/d");
		}
		return format;
	}
	/**
	 * 日付文字列作成
	 * 引数のDate型の日付を元に、現在のSystem設定の日付文字列に変換します。
	 *
	 * @param date		日付
	 * @return			日付文字列
	 */
	public static MString formatDateString(Date date){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar.MONTH is zero-based, so adding 1 gives the 1-based month the int overload
		// expects before it subtracts 1 again.
		return formatDateString(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE), Model.getInstance().getSYS().getDateFormat() );
	}

	/**
	 * 時間文字列作成
	 * 現在のSystem情報と引数のDate型の日付を元に、現在のSystem設定の時間文字列に変換します。
	 *
	 * @param date		日付
	 * @return			時間文字列
	 */
	public static MString formatTimeString(Date date){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// HOUR_OF_DAY gives 0 to 23, which the int overload needs for its AM/PM split at 12.
		return formatTimeString(
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE),
				calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
				Model.getInstance().getSYS().getTimeFormat() );
	}

	/**
	 * 日付・時刻文字列(24時間表示)作成
	 *
	 * System設定における表示形式には依存しない。
	 *
	 * @param dateTime 日付
	 * @return 日付・時刻[yyyyMMddHHmmss]
	 */
	public static String formatDateTimeStringHour24(Date dateTime){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(dateTime);
		// The fixed pattern always yields 14 zero-padded digits: year, month, day, hour, minute,
		// second, with hours 0 to 23.
		SimpleDateFormat md = new SimpleDateFormat("yyyyMMddHHmmss");
        return md.format(calendar.getTime());
	}
}
