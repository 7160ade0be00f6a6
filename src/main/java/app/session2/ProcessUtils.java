/*
 * Holds shared constants built from X4.v_2 and G0.g_2, plus a helper that reads the activity
 * manager's running-process list. The helper keeps the entries whose uid matches this app and maps
 * each to an X4.B_2 with its pid, importance, name and a flag for a name match.
 */
package app.session2;

import R6.s_2;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProcessUtils {
    public static final X4.v_2 FOREGROUND_TYPE = new X4.v_2(0);
    public static final X4.v_2 BACKGROUND_TYPE = new X4.v_2(1);
    public static final G0.g_2 SESSION_ID_KEY = new G0.g_2("session_id");

    // Lists the running processes that share this app's uid.
    public static ArrayList listSameUidProcesses(Context context) {
        int index;
        int size;
        ActivityManager activityManager;
        Intrinsics.checkNotNullParameter(context, "context");
        int uid = context.getApplicationInfo().uid;
        String str = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        List<ActivityManager.RunningAppProcessInfo> list = null;
        // A missing or unexpected service object, null included, fails the instanceof test and
        // leaves activityManager null instead of throwing.
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        } else {
            activityManager = null;
        }
        if (activityManager != null) {
            list = activityManager.getRunningAppProcesses();
        }
        // getRunningAppProcesses can return null; substituting R6.s_2.X keeps the loops below from
        // touching a null list.
        if (list == null) {
            list = s_2.X;
        }
        List runningAppProcessInfoList = R6.j_2.m(list);
        ArrayList arrayList = new ArrayList();
        index = 0;
        for (Object next : runningAppProcessInfoList) {
            // Example: app uid 10123 and entries with uids 10123, 1000, 10123 keep the first and
            // third, in their original order.
            if (((ActivityManager.RunningAppProcessInfo) next).uid == uid) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(R6.l_2.f(arrayList, 10));
        size = arrayList.size();
        while (index < size) {
            Object item = arrayList.get(index);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) item;
            String str2 = runningAppProcessInfo.processName;
            Intrinsics.checkNotNullExpressionValue(str2, "runningAppProcessInfo.processName");
            // The last argument is true only for an entry named exactly like the application's
            // processName; other processes under the same uid get false.
            arrayList2.add(new X4.B_2(runningAppProcessInfo.pid, runningAppProcessInfo.importance, str2, Intrinsics.areEqual(runningAppProcessInfo.processName, str)));
            index = index + 1;
        }
        return arrayList2;
    }
}
