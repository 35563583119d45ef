/*
 * Returns the current time in epoch milliseconds; each call overwrites both fields with the latest
 * reading.
 */
package dct;

import java.util.Date;

class ShowTime {

    private long currentTime;
    private Date currentDate;

    public long currentTime() {

        currentDate = new Date();
        currentTime = currentDate.getTime();

        return currentTime;
    }
}
