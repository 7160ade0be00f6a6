package com.dalbetro.smac_card;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.dialog.nav.ReceiptViewModel;
import app.network.api.ApiCaller;
import app.network.api.ApiService;
import com.dalbetro.smac_card.activities.MiSmaccoActivity;
import com.dalbetro.smac_card.activities.MiSmaccoHowItWorksActivity;
import com.dalbetro.smac_card.activities.ReceiptNeedHelpActivity;
import com.dalbetro.smac_card.fragments.mismacco.ChooseYourGasFragment;
import com.dalbetro.smac_card.network.request.model.ReceiptRequest;
import com.dalbetro.smac_card.network.response.ConfirmationResponse;
import com.dalbetro.smac_card.network.response.GasStation;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.coroutines.Continuation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import retrofit2.Response;
import standin.CameraStandIn;

@RunWith(RobolectricTestRunner.class)
public class MismaccoVerifyTest {
    static final GasStation S1 = new GasStation(1, "Distributore Uno", 1, "Via Tre Settembre", "10", "Dogana", "43.95", "12.50");
    static final GasStation S2 = new GasStation(2, "Distributore Due", 2, "Strada Cardio", "5", "Serravalle", "43.96", "12.48");
    ReceiptRequest last;

    class FakeApi implements ApiService {
        public Object getGasStations(String token, Continuation c) {
            return Response.success(Arrays.asList(S1, S2));
        }

        public Object sendReceipt(String token, ReceiptRequest request, Continuation c) {
            last = request;
            return Response.success(new ConfirmationResponse());
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("tokenKey", "T").commit();
        ApiCaller.testService = new FakeApi();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    RecyclerView layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 3000);
        return rv;
    }

    int dest(AppCompatActivity a, int host) {
        return ((NavHostFragment) a.getSupportFragmentManager().findFragmentById(host)).getNavController().getCurrentDestination().getId();
    }

    void set(AppCompatActivity a, int til, String s) {
        ((TextInputLayout) a.findViewById(til)).getEditText().setText(s);
    }

    @Test
    public void stations() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChooseYourGasFragment f = new ChooseYourGasFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle();
        RecyclerView rv = layout(a.findViewById(R.id.stations_list));
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(2, f.map.markers.size());
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.station_container).performClick();
        idle();
        assertEquals(S1, f.getViewModel().selectedGasStation.getValue());
        rv = layout(rv);
        View card = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.continue_card);
        assertEquals(View.VISIBLE, card.getVisibility());
        f.map.markerClickListener.onMarkerClick(f.map.markers.get(1));
        idle();
        assertEquals(S2, f.getViewModel().selectedGasStation.getValue());
        assertTrue(f.map.markers.get(1).infoWindowShown);
        rv = layout(rv);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.continue_card).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MiSmaccoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(S2, next.getParcelableExtra("gasstation"));
        a.findViewById(R.id.help_button).performClick();
        assertEquals(MiSmaccoHowItWorksActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    MiSmaccoActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MiSmaccoActivity.class).putExtra("gasstation", S1);
        MiSmaccoActivity m = Robolectric.buildActivity(MiSmaccoActivity.class, i).setup().get();
        idle();
        return m;
    }

    @Test
    public void manualReceipt() {
        MiSmaccoActivity m = open();
        assertEquals("Distributore Uno", ((TextView) m.findViewById(R.id.station_name)).getText().toString());
        m.findViewById(R.id.insert_manual_button).performClick();
        idle();
        assertEquals(R.id.receiptFragment, dest(m, R.id.nav_host_fragment));
        set(m, R.id.dateLayout, "10/03/2024");
        set(m, R.id.timeLayout, "9:30");
        set(m, R.id.hint, "1234");
        set(m, R.id.aliasInputLayout, "20,5");
        set(m, R.id.news, "35,90");
        m.findViewById(R.id.btnConfirm).performClick();
        idle();
        assertNotNull(last);
        assertEquals(1, last.getRecp_gss_SR());
        assertEquals(35.9f, last.getRecp_receiptValue(), 0.001);
        assertEquals(20.5f, last.getRecp_receiptQta(), 0.001);
        assertEquals("1234", last.getRecp_receiptNumber());
        assertEquals(R.id.taxSuccessFragment, dest(m, R.id.nav_host_fragment));
    }

    @Test
    public void missingField() {
        MiSmaccoActivity m = open();
        m.findViewById(R.id.insert_manual_button).performClick();
        idle();
        set(m, R.id.dateLayout, "10/03/2024");
        set(m, R.id.timeLayout, "9:30");
        set(m, R.id.hint, "1234");
        set(m, R.id.aliasInputLayout, "20,5");
        m.findViewById(R.id.btnConfirm).performClick();
        idle();
        assertNull(last);
        assertEquals(R.id.genericDialogFragment, dest(m, R.id.nav_host_fragment));
    }

    @Test
    public void photoReceipt() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MiSmaccoActivity m = open();
        m.findViewById(R.id.take_photo_button).performClick();
        idle();
        CameraStandIn.supplyPicture(new byte[]{1, 2, 3}, Arrays.asList("DISTRIBUTORE UNO", "SCONTRINO N. 4521", "12/03/2024 18:45", "LITRI 25,30", "TOTALE EURO 45,50"));
        m.findViewById(R.id.shutter_button).performClick();
        idle();
        assertEquals(R.id.receiptFragment, dest(m, R.id.nav_host_fragment));
        assertEquals("12/03/2024", ((TextInputLayout) m.findViewById(R.id.dateLayout)).getEditText().getText().toString());
        assertEquals("18:45", ((TextInputLayout) m.findViewById(R.id.timeLayout)).getEditText().getText().toString());
        assertEquals("4521", ((TextInputLayout) m.findViewById(R.id.hint)).getEditText().getText().toString());
        m.findViewById(R.id.btnConfirm).performClick();
        idle();
        assertEquals("4521", last.getRecp_receiptNumber());
        assertEquals(45.5f, last.getRecp_receiptValue(), 0.001);
        assertEquals(R.id.taxSuccessFragment, dest(m, R.id.nav_host_fragment));
    }

    @Test
    public void howItWorksAndHelp() {
        MiSmaccoHowItWorksActivity h = Robolectric.buildActivity(MiSmaccoHowItWorksActivity.class).setup().get();
        idle();
        h.findViewById(R.id.button2).performClick(); idle();
        assertEquals(R.id.miSmaccoHowItWorks2Fragment, dest(h, R.id.help_nav_host));
        h.findViewById(R.id.button2).performClick(); idle();
        h.findViewById(R.id.button2).performClick(); idle();
        assertEquals(R.id.miSMaccoHowItWorks4Fragment, dest(h, R.id.help_nav_host));
        h.findViewById(R.id.button1).performClick(); idle();
        assertEquals(R.id.miSmaccoHowItWorks3Fragment, dest(h, R.id.help_nav_host));
        h.findViewById(R.id.btn_close_help).performClick();
        assertTrue(h.isFinishing());
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReceiptNeedHelpActivity.class).putExtra("GASSTATION_ID", 2);
        ReceiptNeedHelpActivity n = Robolectric.buildActivity(ReceiptNeedHelpActivity.class, i).setup().get();
        idle();
        assertNotNull(((android.widget.ImageView) n.findViewById(R.id.image)).getDrawable());
        n.findViewById(R.id.button2).performClick(); idle();
        assertEquals(R.id.needHelp2Fragment, dest(n, R.id.help_nav_host));
        n.findViewById(R.id.button1).performClick(); idle();
        assertEquals(R.id.needHelp1Fragment, dest(n, R.id.help_nav_host));
    }
}
