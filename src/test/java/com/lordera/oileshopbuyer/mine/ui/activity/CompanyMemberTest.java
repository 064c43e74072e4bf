/*
 * Robolectric test of the company list screen, using the server and the waitFor and row helpers
 * inherited from HomeAreaTest. The list is checked against the server's companies array, and then
 * each gesture on a row is traced to the screen it starts. A tap opens the form in detail mode
 * (page 2), a long press opens change mode (page 1) for a result with request code 101, and the
 * side label opens the qualification upload screen. Adding a company on the server and returning
 * result 101 to the add action must reload the list with one more row.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.HomeAreaTest;

@RunWith(RobolectricTestRunner.class)
public class CompanyMemberTest extends HomeAreaTest {

    @Test
    public void theCompaniesLeadToTheirDetailsQualificationsAndANewOne() throws Exception {
        CompanyMemberActivity screen = Robolectric.buildActivity(CompanyMemberActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        int companies = server.state.getAsJsonArray("companies").size();
        // The rows come from the server asynchronously, so the test waits until the adapter holds
        // one row per company.
        waitFor(() -> list.getAdapter().getItemCount() == companies);
        JsonObject first = server.state.getAsJsonArray("companies").get(0).getAsJsonObject();
        View row = row(list, 0);
        assertEquals(first.get("Name").getAsString(), ((TextView) row.findViewById(R.id.tv_row_title)).getText().toString());

        row.performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddComMemberActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(2, details.getIntExtra("page", 0));
        assertEquals(first.get("Id").getAsString(), details.getStringExtra("rowId"));

        // A long press starts the form for a result, unlike the plain tap, so its intent is read
        // from the started-for-result queue.
        row.performLongClick();
        ShadowActivity.IntentForResult change = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, change.intent.getIntExtra("page", 0));
        assertEquals(first.get("Id").getAsString(), change.intent.getStringExtra("rowId"));
        assertEquals(101, change.requestCode);

        row.findViewById(R.id.tv_row_side).performClick();
        Intent qualifications = shadowOf(screen).getNextStartedActivity();
        assertEquals(UploadQualiActivity.class.getName(), qualifications.getComponent().getClassName());
        assertEquals(first.get("Id").getAsString(), qualifications.getStringExtra("id"));

        screen.actionView.performClick();
        Intent add = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(0, add.getIntExtra("page", -1));
        // The company is written straight into the server state, so the reload after result 101
        // has one more company to fetch.
        JsonObject added = new JsonObject();
        added.addProperty("Id", "C9");
        added.addProperty("CustomId", "1");
        added.addProperty("Name", "新认证企业");
        added.addProperty("CompanyNo", "100009");
        server.state.getAsJsonArray("companies").add(added);
        // The intent comes from the started add action, and 101 as the result code is what makes
        // the list reload.
        shadowOf(screen).receiveResult(add, 101, null);
        waitFor(() -> list.getAdapter().getItemCount() == companies + 1);
        assertEquals(companies + 1, list.getAdapter().getItemCount());
    }
}
