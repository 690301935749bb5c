/*
 * Drives the app's plan, coin and charity screens under Robolectric against the replacement
 * server, then checks both what the screens show and what the server stored. Each test signs a
 * user in through AppTest and seeds data either through server calls (call, addPet) or straight
 * into a server area such as Rewards. It walks the screens by launching each Activity with the
 * Intent the previous one started, since Robolectric only records that Intent and does not open
 * the screen. Results from child screens are handed back by hand with receiveResult. The private
 * helpers at the end pick a pet on the pet list, open the donate screen, and read a pet's plan, a
 * plan's subscription id or the user's coin total from the server.
 */
package com.zalvalin.petpanion.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalvalin.petpanion.AppTest;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.DashboardActvity;
import com.zalvalin.petpanion.activity.DonateRedeemActivity;
import com.zalvalin.petpanion.activity.ListOfPlansActivity;
import com.zalvalin.petpanion.activity.PetListActivity;
import com.zalvalin.petpanion.activity.PlanDetailActivity;
import com.zalvalin.petpanion.activity.RedeemRewardActivity;
import com.zalvalin.petpanion.activity.RewardDetailActivity;
import com.zalvalin.petpanion.model.ResponseModel;
import com.zalvalin.petpanion.network.ApiClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import okhttp3.OkHttpClient;

import stubserver.Account;
import stubserver.Pets;
import stubserver.Rewards;

/** Plans on pets, sea trees, reward history and charity donations, through the app's screens and the replacement server. */
public class RewardsTest extends AppTest {

    /**
     * Extra JSON field handed to addPet along with the name, giving the pet a pet_type of 1.
     */
    private static final String DOG = ",\"pet_type\":1";

    @Test
    public void planFromTheDashboardIsAssignedAndShownOnThePet() throws Exception {
        signedIn();
        int rex = addPet("Rex", DOG);
        launch(DashboardActvity.class);
        // The dashboard's assign dialog is the way in here; its Assign button starts the plan
        // list, whose Intent awaitStarted collects so that launch can open it.
        waitFor(() -> dialogShows("Assign pet"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnAssign));
        ListOfPlansActivity plans = launch(ListOfPlansActivity.class, awaitStarted());
        RecyclerView rows = plans.findViewById(R.id.rv_plans);
        waitFor(() -> texts(rows).contains("Gold"));
        // Row 0 is expected to be the Gold plan; its Assign Pet link starts the pet list with the
        // plan's extras in pick.
        click(rows.getChildAt(0).findViewById(R.id.tvAssignPet));
        Intent pick = awaitStarted();

        PetListActivity pets = assignTo(pick, "Rex");
        waitFor(pets::isFinishing);
        // The pet list finishes with RESULT_OK, and the server's pet row now carries the Gold
        // subscription.
        assertEquals(Activity.RESULT_OK, shadowOf(pets).getResultCode());
        assertEquals("Gold", plan(rex).get("plan_name").getAsString());
        // Robolectric does not deliver the pet list's result to the plan list, so it is fed in by
        // hand; the plan list is then expected to mark the plan Activated.
        shadowOf(plans).receiveResult(pick, Activity.RESULT_OK, new Intent());
        waitFor(() -> texts(rows).contains("Activated"));

        DashboardActvity again = launch(DashboardActvity.class);
        // ll_pet switches the dashboard to its pets tab, whose single card shows the pet's plan
        // name.
        click(again.findViewById(R.id.ll_pet));
        RecyclerView cards = again.findViewById(R.id.rv_pet_fragment);
        waitFor(() -> cards.getChildCount() == 1 && texts(cards).contains("Gold"));
        // The plan title starts PlanDetailActivity; the check waits for the benefit text before
        // looking for the plan name, its status and the pet.
        click(cards.getChildAt(0).findViewById(R.id.tv_plan_title));
        PlanDetailActivity detail = launch(PlanDetailActivity.class, awaitStarted());
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("Yearly wellness check"));
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(List.of("Gold", "Active", "Rex")));
    }

    @Test
    public void petAlreadyOnAPlanIsRefusedAndAnotherPetTakesThePlan() throws Exception {
        signedIn("sam@example.com");
        int rex = addPet("Rex", DOG);
        int bella = addPet("Bella", DOG);
        JsonObject assign = new JsonObject();
        assign.addProperty("pet_id", rex);
        // Rex is put on Gold directly through the server, so the app first sees him already on a
        // plan.
        assign.addProperty("user_subscription_id", holding("Gold"));
        call("user/assign-plan-to-pet", assign);

        ListOfPlansActivity plans = launch(ListOfPlansActivity.class);
        RecyclerView rows = plans.findViewById(R.id.rv_plans);
        // Two plans are expected, Gold then Silver, so row 1 offers Silver; the extra check below
        // compares it with the server's id.
        waitFor(() -> rows.getChildCount() == 2);
        click(rows.getChildAt(1).findViewById(R.id.tvAssignPet));
        Intent pick = awaitStarted();
        assertEquals(holding("Silver"), pick.getIntExtra("userSubscriptionId", 0));

        PetListActivity pets = assignTo(pick, "Rex");
        // The refusal comes as a dialog while the pet list stays open, and the server's pet row
        // keeps Gold.
        assertTrue(dialogShows("This pet is already under a plan."));
        assertEquals("Gold", plan(rex).get("plan_name").getAsString());

        // Dismissing the refusal and choosing Bella on the same list shows that a refused choice
        // can be followed by another without reopening the screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        assignTo(pets, "Bella");
        waitFor(pets::isFinishing);
        assertEquals("Silver", plan(bella).get("plan_name").getAsString());
    }

    @Test
    public void seaTreesPlantedLowerTheCoinsAndShowInTheHistory() throws Exception {
        signedIn();
        // 300 coins go straight into the Rewards area; with the 50 the history lists as Daily
        // login, the dashboard shows 350.
        server.area(Rewards.class).addCoins(user, 300, "Welcome bonus");
        DashboardActvity home = launch(DashboardActvity.class);
        waitFor(() -> "350".equals(text(home, R.id.tv_reward_points)));
        click(home.findViewById(R.id.btn_reedem));
        RedeemRewardActivity redeem = launch(RedeemRewardActivity.class, awaitStarted());
        assertEquals("350 Coins", text(redeem, R.id.tv_coins_count));
        // Three taps on the plus raise the tree count from 0 to 3.
        for (int i = 0; i < 3; i++) click(redeem.findViewById(R.id.iv_add));
        assertEquals("3", text(redeem, R.id.tv_count));
        click(redeem.findViewById(R.id.tv_plant_tree));
        // The dashboard behind may show its own assign-plan dialog: take the redeem screen's.
        Dialog[] planted = new Dialog[1];
        // The one-element array lets the lambda keep the dialog it finds; the predicate accepts
        // only a dialog that has an ok_btn.
        waitFor(() -> (planted[0] = shownDialog(d -> d.findViewById(R.id.ok_btn) != null)) != null);
        assertTrue(texts(planted[0].getWindow().getDecorView()).contains("Congratulations"));
        click(planted[0].findViewById(R.id.ok_btn));
        // Confirming the success dialog returns to the dashboard, and the server counts 3 sea
        // trees.
        assertEquals(DashboardActvity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals(3, server.area(Rewards.class).seaTrees(user));

        DashboardActvity back = launch(DashboardActvity.class);
        // 350 minus 300 for three trees leaves 50, so each tree costs 100 coins here.
        waitFor(() -> "50".equals(text(back, R.id.tv_reward_points)));
        click(back.findViewById(R.id.btn_check_details));
        RewardDetailActivity history = launch(RewardDetailActivity.class, awaitStarted());
        RecyclerView rows = history.findViewById(R.id.rv_reward_detail);
        waitFor(() -> rows.getChildCount() == 3);
        // The spend is one debit row for all three trees, shown with a minus sign.
        assertEquals(List.of("-300 coins Planted 3 sea trees", "50 coins Daily login", "300 coins Welcome bonus"), texts(rows));
    }

    @Test
    public void donationToACharityTakesItsCoins() throws Exception {
        // openDonation(1100) gives 1100 + 50 = 1150 coins, shown in creditTv.
        DonateRedeemActivity donate = openDonation(1100);
        RecyclerView rows = donate.findViewById(R.id.rv_redeem);
        assertEquals("1150", text(donate, R.id.creditTv));
        // A second tap while the first donation is on its way gives nothing more.
        click(rows.getChildAt(0).findViewById(R.id.donateBtn));
        click(rows.getChildAt(0).findViewById(R.id.donateBtn));
        // The screen finishes with RESULT_OK and hands back the 500 coins the donation took, in
        // charety_reward_point.
        waitFor(donate::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(donate).getResultCode());
        assertEquals(500, shadowOf(donate).getResultIntent().getIntExtra("charety_reward_point", 0));
        // Waits until OkHttp has no call in flight, so any request from the second tap has reached
        // the server before the donations are counted.
        waitFor(() -> ((OkHttpClient) ApiClient.getClient(donate).callFactory()).dispatcher().runningCallsCount() == 0);
        // 1150 - 500 = 650, and only one donation is stored, so the second tap took nothing.
        assertEquals(650, coins());
        assertEquals(1, server.area(Rewards.class).donations.size());
        JsonObject gift = server.area(Rewards.class).donations.get(0);
        // The stored donation names the first listed organisation and the charity type opened in
        // openDonation.
        assertEquals(1, gift.get("charity_organization_id").getAsInt());
        assertEquals(3, gift.get("charity_type_id").getAsInt());
    }

    @Test
    public void donationWithTooFewCoinsIsRefused() throws Exception {
        // 300 + 50 = 350 coins, below the 500 minimum the toast names.
        DonateRedeemActivity donate = openDonation(300);
        click(((RecyclerView) donate.findViewById(R.id.rv_redeem)).getChildAt(0).findViewById(R.id.donateBtn));
        waitFor(() -> "You need 500 coins minimum to donate.".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open, and neither the coin total nor the donations list changes.
        assertFalse(donate.isFinishing());
        assertEquals(350, coins());
        assertTrue(server.area(Rewards.class).donations.isEmpty());
    }

    // ---- the user, the screens' steps and what the server stored

    /** Picks the named pet on the pet list (plans mode) and taps Assign Pet; confirms when asked. */
    private PetListActivity assignTo(Intent pick, String pet) {
        // Launching with the plan list's own Intent keeps the userSubscriptionId extra it carries.
        PetListActivity list = launch(PetListActivity.class, pick);
        RecyclerView rows = list.findViewById(R.id.rv_pet_list);
        // Waits until every adapter item has a laid-out child, because the name search looks only
        // at child views.
        waitFor(() -> rows.getAdapter().getItemCount() > 0 && rows.getChildCount() == rows.getAdapter().getItemCount());
        assignTo(list, pet);
        return list;
    }

    /**
     * Selects a pet by matching the name against each visible row's texts, then taps the list's
     * action button; the confirmation is answered only if it appears, because a refused assignment
     * shows a different dialog.
     */
    private void assignTo(PetListActivity list, String pet) {
        RecyclerView rows = list.findViewById(R.id.rv_pet_list);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (texts(rows.getChildAt(i)).contains(pet)) click(rows.getChildAt(i));
        // idle lets the selection's click handling run before the action button reads it.
        idle();
        click(list.findViewById(R.id.tv_book_appointment));
        if (dialogShows("Are you sure you want to assign it to " + pet + " ?"))
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
    }

    /** Opens the donate screen as RedeemRewardActivity's charity row does, for a user holding coins + the daily 50. */
    private DonateRedeemActivity openDonation(int coins) throws Exception {
        signedIn();
        server.area(Rewards.class).addCoins(user, coins, "Welcome bonus");
        DashboardActvity home = launch(DashboardActvity.class);
        // The dashboard must show coins + 50 before going on, so the seeded coins are known to
        // have reached the app.
        waitFor(() -> String.valueOf(coins + 50).equals(text(home, R.id.tv_reward_points)));
        click(home.findViewById(R.id.btn_reedem));
        // The redeem screen's Intent is read only for its profile_data extra; that screen itself
        // is never opened.
        Intent redeem = awaitStarted();
        // The charity type is the server's first entry, converted by Gson into the ResponseModel
        // the donate screen reads.
        JsonElement type = call("user/get-charity-type-list", new JsonObject()).getAsJsonArray("response").get(0);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DonateRedeemActivity.class)
                .putExtra("profile_data", redeem.getSerializableExtra("profile_data"))
                .putExtra("charity type model", new Gson().fromJson(type, ResponseModel.class));
        DonateRedeemActivity donate = launch(DonateRedeemActivity.class, open);
        RecyclerView rows = donate.findViewById(R.id.rv_redeem);
        // Paws Rescue Trust in the first row shows that the organisation list has loaded.
        waitFor(() -> rows.getChildCount() > 0 && texts(rows.getChildAt(0)).contains("Paws Rescue Trust"));
        return donate;
    }

    /**
     * The subscription object stored on the server's pet row; its plan_name field names the plan.
     */
    private JsonObject plan(int petId) {
        return server.area(Pets.class).pet(petId).getAsJsonObject("user_subscription");
    }

    /** The user_subscription_id of the user's plan with this name. */
    private int holding(String name) throws Exception {
        // Searches the user's subscription list on the server and returns the first plan whose
        // plan_name matches exactly.
        JsonObject body = new JsonObject();
        body.addProperty("user_id", user);
        for (JsonElement s : call("user/subscription-list", body).getAsJsonObject("response").getAsJsonArray("subcriptions"))
            if (s.getAsJsonObject().get("plan_name").getAsString().equals(name))
                return s.getAsJsonObject().get("user_subscription_id").getAsInt();
        // No match fails the test instead of returning a default id.
        throw new AssertionError("no plan " + name);
    }

    /**
     * The user's coin total, as the Account area stores it in the rewards field.
     */
    private int coins() {
        return server.area(Account.class).user(user).get("rewards").getAsInt();
    }
}
