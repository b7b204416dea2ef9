package com.evvitec.common.utils;

import java.util.Calendar;
import java.util.Date;

@Deprecated
public class CalendarUtils
{
    /**
     * Static methods only; instances cannot be created.
     */
    private CalendarUtils() { }
    
    
    //=============================================================
    //  Public Methods.
    //=============================================================
    
    /**
     * Convert the given Calendar to a Date.
     *
     * @param calendar The Calendar to convert.
     *
     * @return The Date representing the given Calendar;
     *
     * @throws NullPointerException if calendar is null
     */
    @Deprecated
    public static Date convertCalendarToDate(Calendar calendar)
    {
        return calendar.getTime();
    }
    
    
    //-------------------------------------------------------------
    /**
     * Convert the given Date to a Calendar.
     *
     * @param date The Date to convert.
     *
     * @return The Calendar representing the given Date;
     *
     * @throws NullPointerException if date is null
     */
    @Deprecated
    public static Calendar convertDateToCalendar(Date date)
    {
        // The Calendar uses the default time zone and locale; only the instant comes from date.
        Calendar cal = Calendar.getInstance();
        cal.setTime( date );
        return cal;
    }
    
    
    //-------------------------------------------------------------
    /**This represents the same as java.util.Date.getTime()</p>
     * 
     * The time represented by this date,<p>
     * as the number of milliseconds<p>
     * since January 1, 1970, 00:00:00 GMT.<p>
     **/
    @Deprecated
    public static long getCurrentMillSecs(){
		// Same value as System.currentTimeMillis(), obtained through a Calendar.
		return getCurrentDate().getTime();
	}

    
    //-------------------------------------------------------------

    /**
     * Returns the current date as a {@link Date} object based on the current system time.
     *
     * @return the current date.
     */
    @Deprecated
    public static Date getCurrentDate() {
        return Calendar.getInstance().getTime();
    }

}
