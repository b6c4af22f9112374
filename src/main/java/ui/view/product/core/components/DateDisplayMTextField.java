/*
 * Text field that shows a Calendar date as localized text. setDate takes the year, month, day of
 * month and day of week from the calendar. It maps the month and weekday to resource-backed
 * strings through two static tables that are filled once at class load. It then sets a formatted
 * composite string built from a resource pattern and those four parts as the field's text. Year
 * and day are wrapped as fixed digit strings, so only the month, the weekday and the pattern come
 * from resources.
 */
package ui.view.product.core.components;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.components.MTextField;

public final class DateDisplayMTextField extends MTextField {

    private static final long serialVersionUID = 1L;
    
    // month mstring table
    private static final Map<Integer, ResourceMString> monthMStringTable = new HashMap<Integer, ResourceMString>();
    static {
        // Keys are Calendar.MONTH values, which run from JANUARY as 0 through DECEMBER as 11, so
        // the value from c.get(Calendar.MONTH) is used as the key directly.
        monthMStringTable.put(new Integer(Calendar.JANUARY), new ResourceMString("Month.january"));
        monthMStringTable.put(new Integer(Calendar.FEBRUARY), new ResourceMString("Month.february"));
        monthMStringTable.put(new Integer(Calendar.MARCH), new ResourceMString("Month.march"));
        monthMStringTable.put(new Integer(Calendar.APRIL), new ResourceMString("Month.april"));
        monthMStringTable.put(new Integer(Calendar.MAY), new ResourceMString("Month.may"));
        monthMStringTable.put(new Integer(Calendar.JUNE), new ResourceMString("Month.june"));
        monthMStringTable.put(new Integer(Calendar.JULY), new ResourceMString("Month.july"));
        monthMStringTable.put(new Integer(Calendar.AUGUST), new ResourceMString("Month.august"));
        monthMStringTable.put(new Integer(Calendar.SEPTEMBER), new ResourceMString("Month.september"));
        monthMStringTable.put(new Integer(Calendar.OCTOBER), new ResourceMString("Month.october"));
        monthMStringTable.put(new Integer(Calendar.NOVEMBER), new ResourceMString("Month.november"));
        monthMStringTable.put(new Integer(Calendar.DECEMBER), new ResourceMString("Month.december"));
    }
    
    // day of week mstring table
    private static final Map<Integer, ResourceMString> dayOfWeekMStringTable = new HashMap<Integer, ResourceMString>();
    static {
        // Keys are Calendar.DAY_OF_WEEK values from SUNDAY as 1 through SATURDAY as 7, matching
        // what c.get(Calendar.DAY_OF_WEEK) returns.
        dayOfWeekMStringTable.put(new Integer(Calendar.SUNDAY), new ResourceMString("DayOfWeek.sunday"));
        dayOfWeekMStringTable.put(new Integer(Calendar.MONDAY), new ResourceMString("DayOfWeek.monday"));
        dayOfWeekMStringTable.put(new Integer(Calendar.TUESDAY), new ResourceMString("DayOfWeek.tuesday"));
        dayOfWeekMStringTable.put(new Integer(Calendar.WEDNESDAY), new ResourceMString("DayOfWeek.wednesday"));
        dayOfWeekMStringTable.put(new Integer(Calendar.THURSDAY), new ResourceMString("DayOfWeek.thursday"));
        dayOfWeekMStringTable.put(new Integer(Calendar.FRIDAY), new ResourceMString("DayOfWeek.friday"));
        dayOfWeekMStringTable.put(new Integer(Calendar.SATURDAY), new ResourceMString("DayOfWeek.saturday"));
    }
    
    // default pattern
    private static final MString DEFAULT_PATTERN;
    static {
        // This pattern is combined in setDate with the date parts in the fixed order year, month,
        // day of month, day of week.
        DEFAULT_PATTERN = new ResourceMString("DateDisplayMTextField.defaultPattern");
    }

    /**
     * Sets the date to display
     * @param c the date to display
     */
    public void setDate(Calendar c) {
        // Null is rejected before any field is read. For example, a calendar whose MONTH is 2 and
        // DAY_OF_WEEK is 3 yields the year digits, the MARCH string, the day digits and the
        // TUESDAY string, in that order.
        if (c == null) throw new IllegalArgumentException("Calendar for display can not be null.");
        
        // get the date information
        MString[] dateInfo = new MString[] {
                new FixMString(c.get(Calendar.YEAR) + ""),
                monthMStringTable.get(new Integer(c.get(Calendar.MONTH))),
                new FixMString(c.get(Calendar.DAY_OF_MONTH) + ""),
                dayOfWeekMStringTable.get(new Integer(c.get(Calendar.DAY_OF_WEEK)))
                };
        
        // format the date and set
        setText(new FormattedCompositeMString(DEFAULT_PATTERN, dateInfo));
    }
    
    /**
     * Only delegates to MTextField and adds no behavior of its own.
     */
    public void updateContents() {
        super.updateContents();
    }
}
