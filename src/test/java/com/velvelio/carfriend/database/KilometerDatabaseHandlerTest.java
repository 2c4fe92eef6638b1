package com.velvelio.carfriend.database;

import static org.junit.Assert.assertEquals;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.velvelio.carfriend.database.model.KilometerModel_Save;

import app.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KilometerDatabaseHandlerTest {

    private final List<KilometerModel_Save> received = new ArrayList<>();

    @After
    public void forgetDatabase() {
        OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), Orm_Helper.class).close();
        OpenHelperManager.setHelper(null);
    }

    private void save(String id, String user, String vehicle, long date, boolean updated) {
        PrefsHelper.setChosenVehicleUuid(vehicle);
        KilometerModel_Save km = new KilometerModel_Save();
        km.setId(id);
        km.setUserUUID(user);
        km.setVehicleUUID(vehicle);
        km.setKilometer(1000L * date);
        km.setDate(date);
        km.setUpdated(updated);
        KilometerDatabaseHandler.addKilometer task = new KilometerDatabaseHandler.addKilometer(km);
        task.doInBackground();
    }

    @Test
    public void vehicleRecordsAreReadBackNewestFirst() {
        save("a1", "u1", "carA", 1, true);
        save("b1", "u1", "carB", 2, true);
        save("a3", "u1", "carA", 3, true);

        KilometerDatabaseHandler.getAllKilometer task =
                new KilometerDatabaseHandler.getAllKilometer("carA", list -> received.addAll(list));
        task.doInBackground();
        task.onPostExecute(null);

        assertEquals(2, received.size());
        assertEquals("a3", received.get(0).getId());
        assertEquals(Long.valueOf(3000L), received.get(0).getKilometer());
        assertEquals("a1", received.get(1).getId());
    }

    @Test
    public void onlyTheUsersVehiclesWithUnsentRecordsAreReportedByTheirLatestRecord() {
        PrefsHelper.setUserUuid("u1");
        save("a1", "u1", "carA", 1, false);
        save("a5", "u1", "carA", 5, false);
        save("b2", "u1", "carB", 2, true);
        save("c4", "u2", "carC", 4, false);

        KilometerDatabaseHandler.checkUpdateKmNeeded task =
                new KilometerDatabaseHandler.checkUpdateKmNeeded(list -> received.addAll(list));
        task.doInBackground();
        task.onPostExecute(null);

        assertEquals(1, received.size());
        assertEquals("a5", received.get(0).getId());
    }

    private static long at(int day, int hour, int minute, int second) {
        PersianCalendar time = new PersianCalendar();
        time.setPersianDate(1404, 0, day);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, second);
        time.set(Calendar.MILLISECOND, 0);
        return time.getTimeInMillis();
    }

    @Test
    public void readingsAtTheEdgesOfADayAreListedOnThatDay() {
        save("early", "u1", "carA", at(1, 0, 0, 30), true);
        save("late", "u1", "carA", at(2, 23, 59, 30), true);
        PersianCalendar month = new PersianCalendar();
        month.setPersianDate(1404, 0, 1);
        List<List<KilometerModel_Save>> days = new ArrayList<>();

        KilometerDatabaseHandler.getAllKilometerDateOrder task =
                new KilometerDatabaseHandler.getAllKilometerDateOrder(month, 3, days::addAll);
        task.doInBackground();
        task.onPostExecute(null);

        assertEquals(3, days.size());
        assertEquals("early", days.get(0).get(0).getId());
        assertEquals("late", days.get(1).get(0).getId());
        assertEquals(0, days.get(2).size());
    }
}
