// Stand-in for the B4A PersianDate library (not served by any registry): written from its callers.
// Converts Gregorian dates to the Persian (Jalali) calendar by its 33-year leap cycle.
package anywheresoftware.b4a.student;

public class PersianDate {
    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    /** The Persian date of the Gregorian year, month (1-12) and day as "yyyy/mm/dd" with the separator. */
    public String getDate(int year, int month, int day, String separator) {
        int[] j = toPersian(year, month, day);
        return j[0] + separator + pad(j[1]) + separator + pad(j[2]);
    }

    private static String pad(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    /** {year, month, day} in the Persian calendar. */
    static int[] toPersian(int gy, int gm, int gd) {
        // days counted from a fixed origin through Gregorian leap rules (Feb of this year counts for the next)
        int y2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (y2 + 3) / 4 - (y2 + 99) / 100 + (y2 + 399) / 400 + gd + DAYS_BEFORE_MONTH[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm, jd;
        if (days < 186) {
            jm = 1 + (int) (days / 31);
            jd = 1 + (int) (days % 31);
        } else {
            jm = 7 + (int) ((days - 186) / 30);
            jd = 1 + (int) ((days - 186) % 30);
        }
        return new int[]{(int) jy, jm, jd};
    }
}
