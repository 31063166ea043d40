/*
 * Shows the user's redeem history in a RecyclerView, with a bottom sheet that filters it by redeem
 * status and ads placed around it. observeViewModel wires the screen. getData posts an encrypted
 * user id, decrypts the reply into the shared list, and then calls
 * changeSelectedBottomSheetItem(10), whose default branch binds the whole list. Each sort option
 * first shows an interstitial; when it closes, the option calls changeSelectedBottomSheetItem with
 * a code from 0 to 5, and sort binds a filtered copy. Every method reads views through getBd(),
 * which is null until geViewBinding stores the inflated binding, and list, call and
 * bottomSheetDialog are state shared between these methods.
 */
package com.lanrenia.heloesolution.erm.rdm;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.adapter.NativeAdAdapter;
import com.app.core.ads.listener.AdmobCloseListener;
import com.app.core.ads.manager.AdmobAdManager;
import com.app.core.databinding.ActivityErmRdmHistoryBinding;
import com.app.core.utils.AdmobNativeLoader;
import com.app.core.utils.ConnectionDetector;
import com.app.core.utils.ImageBinder;
import com.app.core.utils.PreferenceUtils;
import com.app.core.utils.SelectionUtils;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.gson.Gson;
import com.lanrenia.heloesolution.R;
import com.lanrenia.heloesolution.aes.Crypto;
import com.lanrenia.heloesolution.erm.common.LanguageCommon;
import com.lanrenia.heloesolution.erm.rdm.adapter.RdmHistoryAdapter;
import com.lanrenia.heloesolution.erm.rdm.model.RdmHistoryBaapModel;
import com.lanrenia.heloesolution.erm.rdm.model.RdmHistoryModel;
import com.lanrenia.heloesolution.retrofit.ApiInterface;
import com.ui.kit.ext.ViewVisibility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Filters never modify the fetched list; they bind fresh adapters over copies, so switching back
 * to all shows every item again without a new request.
 */
public final class ErmRdmHistoryScreen extends Hilt_ErmRdmHistoryScreen {
    /**
     * Read only to test whether a native ad id exists before a list is bound. This class assigns
     * it only through setPrefenrencUtils, so it must be set before the first response is handled.
     */
    public PreferenceUtils prefenrencUtils;
    /**
     * The same object as this. It lets the anonymous callbacks and listeners pass the activity as
     * a Context without writing ErmRdmHistoryScreen.this.
     */
    private final ErmRdmHistoryScreen activity = this;
    /**
     * Assigned in geViewBinding; every view access in this class goes through it.
     */
    public ActivityErmRdmHistoryBinding bd;
    /**
     * Created in setBottomSheet. changeSelectedBottomSheetItem looks up the option views on it, so
     * it must exist before any response or option click is handled.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * getData asks it whether the device is online before each request; this class sets it only
     * through setCd.
     */
    public ConnectionDetector cd;
    /**
     * The ad-wrapping adapter from the most recent bind. It is replaced on each bind made while a
     * native ad id is present.
     */
    public NativeAdAdapter gAdapter;
    /**
     * Replaced with a new LinearLayoutManager every time a list or filtered copy is bound.
     */
    private RecyclerView.LayoutManager layoutManager;
    /**
     * The full fetched history. getData clears it, the response handler fills it, the default
     * filter binds it directly, and sort only reads from it.
     */
    private ArrayList<RdmHistoryModel> list = new ArrayList<>();
    /**
     * Supplies the ErmRedeemHistory call; this class sets it only through setMAPIService.
     */
    public ApiInterface mAPIService;
    /**
     * The latest history request, kept so that the next getData can cancel it before starting
     * another.
     */
    private Call<String> call;
    private int ivTitle;
    private AdView mAdView;
    /**
     * Scratch model used by sort; after a sort it holds the last matching copy that was added.
     */
    private RdmHistoryModel rdmHistoryModel;
    private int appFailed;
    /**
     * Provides the image resource used as the toolbar title.
     */
    public LanguageCommon languageCommon;
    /**
     * Shows the interstitial that each sort option waits for before it filters.
     */
    private AdmobAdManager admobObj;
    /**
     * Loads the banner in showHideG; created in geViewBinding just before that call.
     */
    private AdmobNativeLoader admobObjE;


    public ErmRdmHistoryScreen() {
    }

    /**
     * Returns this. The Callback and listener classes below call it to get the activity as a
     * Context.
     */
    public final ErmRdmHistoryScreen getActivity() {
        return this.activity;
    }

    public final PreferenceUtils getPrefenrencUtils() {
        return this.prefenrencUtils;
    }

    public final void setPrefenrencUtils(PreferenceUtils prefenrencUtils) {
        this.prefenrencUtils = prefenrencUtils;
    }

    public final ActivityErmRdmHistoryBinding getBd() {
        return this.bd;
    }

    public final void setBd(ActivityErmRdmHistoryBinding bd) {
        this.bd = bd;
    }

    public final ConnectionDetector getCd() {
        return this.cd;
    }

    public final void setCd(ConnectionDetector cd) {
        this.cd = cd;
    }

    public final NativeAdAdapter getGAdapter() {
        return this.gAdapter;
    }

    public final void setGAdapter(NativeAdAdapter gAdapter) {
        this.gAdapter = gAdapter;
    }

    /**
     * Returns the live list, not a copy; the response handler adds parsed items to it through this
     * getter.
     */
    public final ArrayList<RdmHistoryModel> getList() {
        return this.list;
    }

    public final void setList(ArrayList<RdmHistoryModel> list) {
        this.list = list;
    }

    public final ApiInterface getMAPIService() {
        return this.mAPIService;
    }

    public final void setMAPIService(ApiInterface mAPIService) {
        this.mAPIService = mAPIService;
    }

    public final Call<String> getCall() {
        return call;
    }

    public final void setCall(Call<String> call) {
        this.call = call;
    }

    public final AdView getMAdView() {
        return this.mAdView;
    }

    public final void setMAdView(AdView mAdView) {
        this.mAdView = mAdView;
    }

    public final LanguageCommon getLanguageCommon() {
        return this.languageCommon;
    }

    public final void setLanguageCommon(LanguageCommon languageCommon) {
        this.languageCommon = languageCommon;
    }

    public final AdmobAdManager getAdmobObj() {
        return this.admobObj;
    }

    public final void setAdmobObj(AdmobAdManager admobObj) {
        this.admobObj = admobObj;
    }

    public final AdmobNativeLoader getAdmobObjE() {
        return this.admobObjE;
    }

    public final void setAdmobObjE(AdmobNativeLoader admobObjE) {
        this.admobObjE = admobObjE;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
    }

    /**
     * The call order matters for the dialog. getData only enqueues the request, and with
     * Retrofit's Android callbacks the response is handled on the main thread after this method
     * returns, by which time setBottomSheet has created the bottomSheetDialog that the response
     * path reads.
     */
    @Override
    public void observeViewModel() {
        this.languageChangeImage();
        this.dataSet();
        this.getData();
        this.setBottomSheet();
        this.clicks();
        // The swipe spinner is stopped at once rather than when the response arrives; during the
        // reload, progress is shown by the pb view that getData makes visible.
        this.getBd().swipeRefresh.setOnRefreshListener(() -> {
            this.getData();
            this.getBd().swipeRefresh.setRefreshing(false);
        });
        this.getBd().abpr.ivBack.setOnClickListener((view) -> this.finish());
    }

    /**
     * The title is an image, not text; its resource id comes from languageCommon.
     */
    private final void languageChangeImage() {
        this.getBd().abpr.ivTitle.setImageResource(this.getLanguageCommon().getErmWithdrawHistory());
    }

    /**
     * Makes the toolbar sort button visible; clicks attaches the listener that opens the dialog.
     */
    private final void dataSet() {
        ViewVisibility.show(this.getBd().abpr.sortBy);
    }

    /**
     * Fetches the whole history and rebinds the list. It clears the list first and cancels a
     * request still in flight, so that refresh, swipe and "try again" never append duplicates.
     * When offline it shows the no-data layout with the connection message and sends nothing.
     */
    private final void getData() {
        this.list.clear();
        // The nodata text view is made visible first; the message it shows is set later by
        // whichever path runs.
        ViewVisibility.show(this.getBd().includeNoDataLayout.nodata);
        if (this.getCd().isConnected()) {
            // The spinner is shown and the list hidden until one of the response branches decides
            // what to display.
            ViewVisibility.show(this.getBd().pb);
            ViewVisibility.hide(this.getBd().rcvRdmHistory);
            JSONObject jRequest = new JSONObject();

            try {
                Context context = this.activity;
                // A missing "regIDVdo" entry sends userId 0.
                SharedPreferences sharedPreferences = context.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
                sharedPreferences.edit();
                jRequest.put("userId", sharedPreferences.getInt("regIDVdo", 0));
            } catch (JSONException e) {
                e.printStackTrace();
                ViewVisibility.hide(this.getBd().pb);
                ViewVisibility.hide(this.getBd().rcvRdmHistory);
            }

            // If encryption throws, this stays null; the exception is only logged and the call
            // below is still made with it.
            RequestBody requestBody = null;

            try {
                // The JSON payload, for example {"userId":42}, is encrypted by Crypto with this
                // activity as Context, and the cipher text is sent as the body under a JSON media
                // type.
                String encrypted = Crypto.encrypt(jRequest.toString(), this.activity);
                requestBody = RequestBody.Companion.create(encrypted, MediaType.Companion.parse("application/json; charset=utf-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A cancelled Retrofit call still reports to its callback through onFailure, which the
            // isCanceled check there ignores.
            if (this.call != null) {
                this.call.cancel();
            }
            // Stored before enqueue so that a refresh arriving during this request can cancel it.
            Call<String> call = this.getMAPIService().ErmRedeemHistory(requestBody);
            this.call = call;
            call.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    // A cancelled call is skipped because a newer request now owns the screen; any
                    // other failure hides the list and spinner and shows the connection message.
                    if (!call.isCanceled()) {
                        ViewVisibility.hide(ErmRdmHistoryScreen.this.getBd().rcvRdmHistory);
                        ViewVisibility.hide(ErmRdmHistoryScreen.this.getBd().pb);
                        ViewVisibility.show(ErmRdmHistoryScreen.this.getBd().includeNoDataLayout.llNodata);
                        ErmRdmHistoryScreen.this.getBd().includeNoDataLayout.nodata
                                .setText(ErmRdmHistoryScreen.this.getString(R.string.check_internet_try_later));
                    }
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Only a 200 response is decrypted and parsed; 404 and every other code fall
                    // to the connection message further down.
                    if (response.code() == 200) {
                        String body = response.body();
                        try {
                            Gson gson = new Gson();
                            // The same decrypted body is parsed twice. Gson maps it to
                            // RdmHistoryBaapModel, which is used only to take each entry's hash
                            // code, and org.json supplies every other field.
                            RdmHistoryBaapModel model = gson.fromJson(Crypto.decrypt(body,
                                    ErmRdmHistoryScreen.this.getActivity()), RdmHistoryBaapModel.class);
                            JSONObject object = new JSONObject(Crypto.decrypt(body, ErmRdmHistoryScreen.this.getActivity()));
                            // When status is false, the server's message is shown in the else
                            // branch below.
                            if (object.getBoolean("status")) {
                                // The array key must match the response exactly; a missing key
                                // throws and leads to the generic error in the catch.
                                JSONArray jsonArray = object.getJSONArray("redeemHistyory");
                                int length = jsonArray.length();
                                // Index i of the JSON array and index i of the Gson list come from
                                // the same array, so index pairs each item with its hash code.
                                // getLong, getInt and getString throw on a missing key, which ends
                                // the loop and lands in the catch below.
                                for (int index = 0; index < length; index++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                                    RdmHistoryModel item = new RdmHistoryModel();
                                    item.setId(jsonObject.getLong("Id"));
                                    item.setUserId(jsonObject.getLong("userId"));
                                    item.setRedeemBalance(jsonObject.getLong("redeemBalance"));
                                    item.setRedeemDate(jsonObject.getString("redeemDate"));
                                    item.setCurrencyType(jsonObject.getInt("currencyType"));
                                    item.setIP(jsonObject.getString("IP"));
                                    item.setEstimatedDate(jsonObject.getString("estimatedDate"));
                                    item.setRedeemStatus(jsonObject.getInt("redeemStatus"));
                                    item.setPaytmStatus(jsonObject.getInt("paytmStatus"));
                                    item.setPaytmStatusCode(jsonObject.getString("paytmStatusCode"));
                                    item.setPaytmStatusMessage(jsonObject.getString("paytmStatusMessage"));
                                    item.setRedeemAmount(jsonObject.getInt("redeemAmount"));
                                    item.setHashCode(model.getRedeemHistyory().get(index).getHashCode());
                                    ErmRdmHistoryScreen.this.getList().add(item);
                                }
                                // A non-empty result sets up the RecyclerView and hands binding to
                                // changeSelectedBottomSheetItem.
                                if (!ErmRdmHistoryScreen.this.getList().isEmpty()) {
                                    ErmRdmHistoryScreen screen = ErmRdmHistoryScreen.this;
                                    // A fresh layout manager, a cache of 50 item views and no item
                                    // animator, the same setup every bind in this class uses.
                                    screen.layoutManager = new LinearLayoutManager(screen.getActivity());
                                    ((RecyclerView) ErmRdmHistoryScreen.this.findViewById(R.id.rcvRdmHistory))
                                            .setLayoutManager(ErmRdmHistoryScreen.this.layoutManager);
                                    ((RecyclerView) ErmRdmHistoryScreen.this.findViewById(R.id.rcvRdmHistory))
                                            .setItemViewCacheSize(50);
                                    ((RecyclerView) ErmRdmHistoryScreen.this.findViewById(R.id.rcvRdmHistory))
                                            .setItemAnimator(null);
                                    // 10 is not one of the status codes 0 to 5, so
                                    // changeSelectedBottomSheetItem takes its default branch: it
                                    // marks the all option and binds the unfiltered list, which
                                    // resets any filter chosen before the refresh.
                                    ErmRdmHistoryScreen.this.changeSelectedBottomSheetItem(10);
                                } else {
                                    // The status is true but the array is empty: the list and
                                    // spinner are hidden, the server's message is shown, and the
                                    // try-again button is hidden.
                                    ViewVisibility.hide(ErmRdmHistoryScreen.this.getBd().rcvRdmHistory);
                                    ViewVisibility.hide(ErmRdmHistoryScreen.this.getBd().pb);
                                    ViewVisibility.show(ErmRdmHistoryScreen.this.getBd().includeNoDataLayout.llNodata);
                                    ErmRdmHistoryScreen.this.getBd().includeNoDataLayout.nodata.setText(object.getString("message"));
                                    ViewVisibility.hide(ErmRdmHistoryScreen.this.getBd().includeNoDataLayout.btnTryagain);
                                }
                            } else {
                                // Same empty-state handling as above, driven by a false status and
                                // the server's message.
                                ViewVisibility.hide(ErmRdmHistoryScreen.this.getBd().rcvRdmHistory);
                                ViewVisibility.hide(ErmRdmHistoryScreen.this.getBd().pb);
                                ViewVisibility.show(ErmRdmHistoryScreen.this.getBd().includeNoDataLayout.llNodata);
                                ErmRdmHistoryScreen.this.getBd().includeNoDataLayout.nodata.setText(object.getString("message"));
                                ViewVisibility.hide(ErmRdmHistoryScreen.this.getBd().includeNoDataLayout.btnTryagain);
                            }
                        } catch (Exception e) {
                            // Any decryption, Gson or org.json failure ends here and shows the
                            // generic error text.
                            e.printStackTrace();
                            ViewVisibility.hide(ErmRdmHistoryScreen.this.getBd().rcvRdmHistory);
                            ViewVisibility.hide(ErmRdmHistoryScreen.this.getBd().pb);
                            ViewVisibility.show(ErmRdmHistoryScreen.this.getBd().includeNoDataLayout.llNodata);
                            ErmRdmHistoryScreen.this.getBd().includeNoDataLayout.nodata
                                    .setText(ErmRdmHistoryScreen.this.getString(R.string.something_went_wrong));
                        }
                    } else if (response.code() == 404) {
                        // A 404 gets the same connection message as a network failure.
                        ViewVisibility.hide(ErmRdmHistoryScreen.this.getBd().rcvRdmHistory);
                        ViewVisibility.hide(ErmRdmHistoryScreen.this.getBd().pb);
                        ViewVisibility.show(ErmRdmHistoryScreen.this.getBd().includeNoDataLayout.llNodata);
                        ErmRdmHistoryScreen.this.getBd().includeNoDataLayout.nodata
                                .setText(ErmRdmHistoryScreen.this.getString(R.string.check_internet_try_later));
                    } else {
                        // Every other status code also shows the connection message; the catch
                        // repeats the same steps.
                        try {
                            ViewVisibility.hide(ErmRdmHistoryScreen.this.getBd().rcvRdmHistory);
                            ViewVisibility.hide(ErmRdmHistoryScreen.this.getBd().pb);
                            ViewVisibility.show(ErmRdmHistoryScreen.this.getBd().includeNoDataLayout.llNodata);
                            ErmRdmHistoryScreen.this.getBd().includeNoDataLayout.nodata
                                    .setText(ErmRdmHistoryScreen.this.getString(R.string.check_internet_try_later));
                        } catch (Exception e) {
                            ViewVisibility.hide(ErmRdmHistoryScreen.this.getBd().rcvRdmHistory);
                            ViewVisibility.hide(ErmRdmHistoryScreen.this.getBd().pb);
                            ViewVisibility.show(ErmRdmHistoryScreen.this.getBd().includeNoDataLayout.llNodata);
                            ErmRdmHistoryScreen.this.getBd().includeNoDataLayout.nodata
                                    .setText(ErmRdmHistoryScreen.this.getString(R.string.check_internet_try_later));
                        }
                    }
                }
            });
        } else {
            ViewVisibility.hide(this.getBd().pb);
            ViewVisibility.hide(this.getBd().rcvRdmHistory);
            ViewVisibility.show(this.getBd().includeNoDataLayout.llNodata);
            this.getBd().includeNoDataLayout.nodata.setText(this.getString(R.string.check_internet_try_later));
        }

    }

    /**
     * Maps a code to one sort option: 0 to sortProcess, 1 to sortPending, 2 to sortSuccess, 3 to
     * sortFaild, 4 to sortCancel, 5 to sortHold, and any other value to sortAll. Each numbered
     * case unselects the other six views, selects its own through SelectionUtils, and calls sort
     * with the same code. For example, 3 highlights sortFaild and keeps only items whose
     * redeemStatus is 3. Every case looks up views on bottomSheetDialog, so setBottomSheet must
     * have run first.
     */
    public final void changeSelectedBottomSheetItem(int status) {
        switch(status) {
            case 0:
                SelectionUtils.unselect(new TextView[]{
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortAll),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortFaild),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortPending),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortSuccess),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortCancel),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortHold)});
                SelectionUtils.select((TextView) this.bottomSheetDialog.findViewById(R.id.sortProcess), this.activity);
                this.sort(0);
                break;
            case 1:
                SelectionUtils.unselect(new TextView[]{
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortAll),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortFaild),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortProcess),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortSuccess),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortCancel),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortHold)});
                SelectionUtils.select((TextView) this.bottomSheetDialog.findViewById(R.id.sortPending), this.activity);
                this.sort(1);
                break;
            case 2:
                SelectionUtils.unselect(new TextView[]{
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortAll),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortFaild),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortPending),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortProcess),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortCancel),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortHold)});
                SelectionUtils.select((TextView) this.bottomSheetDialog.findViewById(R.id.sortSuccess), this.activity);
                this.sort(2);
                break;
            case 3:
                SelectionUtils.unselect(new TextView[]{
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortAll),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortPending),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortProcess),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortSuccess),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortCancel),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortHold)});
                SelectionUtils.select((TextView) this.bottomSheetDialog.findViewById(R.id.sortFaild), this.activity);
                this.sort(3);
                break;
            case 4:
                SelectionUtils.unselect(new TextView[]{
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortAll),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortFaild),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortPending),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortProcess),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortSuccess),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortHold)});
                SelectionUtils.select((TextView) this.bottomSheetDialog.findViewById(R.id.sortCancel), this.activity);
                this.sort(4);
                break;
            case 5:
                SelectionUtils.unselect(new TextView[]{
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortAll),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortFaild),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortPending),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortProcess),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortSuccess),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortCancel)});
                SelectionUtils.select((TextView) this.bottomSheetDialog.findViewById(R.id.sortHold), this.activity);
                this.sort(5);
                break;
            default:
                // Reached with 10 from the response handler and from the all option. It binds the
                // shared list itself rather than a copy, so every fetched item is shown.
                SelectionUtils.unselect(new TextView[]{
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortFaild),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortPending),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortProcess),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortSuccess),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortCancel),
                        (TextView) this.bottomSheetDialog.findViewById(R.id.sortHold)});
                SelectionUtils.select((TextView) this.bottomSheetDialog.findViewById(R.id.sortAll), this.activity);
                this.layoutManager = new LinearLayoutManager(this.activity);
                this.getBd().rcvRdmHistory.setLayoutManager(this.layoutManager);
                this.getBd().rcvRdmHistory.setItemViewCacheSize(50);
                this.getBd().rcvRdmHistory.setItemAnimator(null);
                // A non-null native ad id from prefenrencUtils selects the NativeAdAdapter
                // wrapper; otherwise the plain RdmHistoryAdapter is bound.
                if (this.getPrefenrencUtils().getNativeAdId() != null) {
                    Context context = this.activity;
                    SharedPreferences shared = context.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
                    shared.edit();
                    // The native ad id is only used for Play Store installs
                    List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending",
                            "com.google.android.feedback"));
                    String installerPackageName = context.getPackageManager()
                            .getInstallerPackageName(context.getPackageName());
                    // nadId stays null unless the installer package is one of the two listed and
                    // the nadId preference is set; the ad builder is still used when it is null.
                    String nadId = installerPackageName != null && validInstallers.contains(installerPackageName)
                            && shared.getString("nadId", null) != null
                            ? shared.getString("nadId", null) : null;
                    NativeAdAdapter.Builder builder = NativeAdAdapter.Builder.with(nadId,
                            new RdmHistoryAdapter(this.activity, this.list));
                    NativeAdAdapter.Param param = builder.param;
                    param.adItemInterval = 4;
                    param.forceReloadAdOnBind = false;
                    this.setGAdapter(builder.build());
                    this.getBd().rcvRdmHistory.setAdapter(this.getGAdapter());
                } else {
                    this.getBd().rcvRdmHistory.setAdapter(new RdmHistoryAdapter(this.activity, this.list));
                }

                // Shows the list and hides every empty-state view, undoing whatever an earlier
                // filter or error left visible.
                ViewVisibility.show(this.getBd().rcvRdmHistory);
                ViewVisibility.hide(this.getBd().pb);
                ViewVisibility.hide(this.getBd().includeNoDataLayout.llNodata);
                ViewVisibility.hide(this.getBd().includeNoDataLayout.btnTryagain);
        }

    }

    /**
     * Builds the sort dialog and gives each of its seven options a listener. A tap asks admobObj
     * to show an interstitial, with the id taken from a new PreferenceUtils. The filter is applied
     * and the dialog dismissed only inside the close callback, so nothing changes on screen until
     * that callback runs. The pending option dismisses the dialog before filtering; the others
     * filter first.
     */
    private final void setBottomSheet() {
        this.bottomSheetDialog = new BottomSheetDialog(this.activity, R.style.CustomBottomSheetDialog);
        this.bottomSheetDialog.setContentView(R.layout.erm_bottom_dialog_sortby_history);
        // Each lookup expects the option to exist in the inflated layout; sortView is reused for
        // the next option.
        TextView sortView = (TextView) this.bottomSheetDialog.findViewById(R.id.sortAll);
        sortView.setOnClickListener((view) -> {
            AdmobAdManager admobObj = this.getAdmobObj();
            admobObj.showAd(this.getActivity(), new AdmobCloseListener() {
                @Override
                public void setAdmobCloseEvent() {
                    // 10 reaches the default branch, which shows every fetched item, the same as
                    // the response handler's first bind.
                    changeSelectedBottomSheetItem(10);
                    bottomSheetDialog.dismiss();
                }
            }, new PreferenceUtils(this.getActivity()).getInterstitialAdId());
        });
        sortView = (TextView) this.bottomSheetDialog.findViewById(R.id.sortFaild);
        sortView.setOnClickListener((view) -> {
            AdmobAdManager admobObj = this.getAdmobObj();
            admobObj.showAd(this.getActivity(), new AdmobCloseListener() {
                @Override
                public void setAdmobCloseEvent() {
                    changeSelectedBottomSheetItem(3);
                    bottomSheetDialog.dismiss();
                }
            }, new PreferenceUtils(this.getActivity()).getInterstitialAdId());
        });
        sortView = (TextView) this.bottomSheetDialog.findViewById(R.id.sortPending);
        sortView.setOnClickListener((view) -> {
            AdmobAdManager admobObj = this.getAdmobObj();
            admobObj.showAd(this.getActivity(), new AdmobCloseListener() {
                @Override
                public void setAdmobCloseEvent() {
                    bottomSheetDialog.dismiss();
                    // Dismissal comes first here; the resulting filter is the same as in the other
                    // options.
                    changeSelectedBottomSheetItem(1);
                }
            }, new PreferenceUtils(this.getActivity()).getInterstitialAdId());
        });
        sortView = (TextView) this.bottomSheetDialog.findViewById(R.id.sortProcess);
        sortView.setOnClickListener((view) -> {
            AdmobAdManager admobObj = this.getAdmobObj();
            admobObj.showAd(this.getActivity(), new AdmobCloseListener() {
                @Override
                public void setAdmobCloseEvent() {
                    changeSelectedBottomSheetItem(0);
                    bottomSheetDialog.dismiss();
                }
            }, new PreferenceUtils(this.getActivity()).getInterstitialAdId());
        });
        sortView = (TextView) this.bottomSheetDialog.findViewById(R.id.sortSuccess);
        sortView.setOnClickListener((view) -> {
            AdmobAdManager admobObj = this.getAdmobObj();
            admobObj.showAd(this.getActivity(), new AdmobCloseListener() {
                @Override
                public void setAdmobCloseEvent() {
                    changeSelectedBottomSheetItem(2);
                    bottomSheetDialog.dismiss();
                }
            }, new PreferenceUtils(this.getActivity()).getInterstitialAdId());
        });
        sortView = (TextView) this.bottomSheetDialog.findViewById(R.id.sortCancel);
        sortView.setOnClickListener((view) -> {
            AdmobAdManager admobObj = this.getAdmobObj();
            admobObj.showAd(this.getActivity(), new AdmobCloseListener() {
                @Override
                public void setAdmobCloseEvent() {
                    changeSelectedBottomSheetItem(4);
                    bottomSheetDialog.dismiss();
                }
            }, new PreferenceUtils(this.getActivity()).getInterstitialAdId());
        });
        sortView = (TextView) this.bottomSheetDialog.findViewById(R.id.sortHold);
        sortView.setOnClickListener((view) -> {
            AdmobAdManager admobObj = this.getAdmobObj();
            admobObj.showAd(this.getActivity(), new AdmobCloseListener() {
                @Override
                public void setAdmobCloseEvent() {
                    changeSelectedBottomSheetItem(5);
                    bottomSheetDialog.dismiss();
                }
            }, new PreferenceUtils(this.getActivity()).getInterstitialAdId());
        });
        // Back or a tap outside closes the dialog without changing the current filter.
        this.bottomSheetDialog.setCancelable(true);
        this.bottomSheetDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Builds tempList from field-by-field copies of each item in list whose redeemStatus equals
     * status, keeping list order, and binds it the same way the default branch binds the full
     * list. For example, if list holds items with statuses [2, 0, 2], sort(2) shows copies of the
     * first and third items. list itself is never changed.
     */
    private final void sort(int status) {
        ArrayList<RdmHistoryModel> tempList = new ArrayList<>();
        int size = this.list.size();
        int index = 0;
        // The do-while is guarded by size > 0, so an empty list skips the loop without reading
        // index 0.
        if (size > 0) {
            do {
                if (this.list.get(index).getRedeemStatus() == status) {
                    // Each match gets a fresh model, so tempList never shares objects with list.
                    this.rdmHistoryModel = new RdmHistoryModel();
                    this.rdmHistoryModel.setId(this.list.get(index).getId());

                    RdmHistoryModel model = this.rdmHistoryModel;
                    if (model != null) {
                        model.setUserId(this.list.get(index).getUserId());
                    }

                    model = this.rdmHistoryModel;
                    if (model != null) {
                        model.setRedeemBalance(this.list.get(index).getRedeemBalance());
                    }

                    model = this.rdmHistoryModel;
                    if (model != null) {
                        model.setRedeemDate(this.list.get(index).getRedeemDate());
                    }

                    model = this.rdmHistoryModel;
                    if (model != null) {
                        model.setCurrencyType(this.list.get(index).getCurrencyType());
                    }

                    model = this.rdmHistoryModel;
                    if (model != null) {
                        model.setIP(this.list.get(index).getIP());
                    }

                    model = this.rdmHistoryModel;
                    if (model != null) {
                        model.setEstimatedDate(this.list.get(index).getEstimatedDate());
                    }

                    model = this.rdmHistoryModel;
                    if (model != null) {
                        model.setRedeemStatus(this.list.get(index).getRedeemStatus());
                    }

                    model = this.rdmHistoryModel;
                    if (model != null) {
                        model.setPaytmStatus(this.list.get(index).getPaytmStatus());
                    }

                    model = this.rdmHistoryModel;
                    if (model != null) {
                        model.setPaytmStatusCode(this.list.get(index).getPaytmStatusCode());
                    }

                    model = this.rdmHistoryModel;
                    if (model != null) {
                        model.setPaytmStatusMessage(this.list.get(index).getPaytmStatusMessage());
                    }

                    model = this.rdmHistoryModel;
                    if (model != null) {
                        model.setRedeemType(this.list.get(index).getRedeemType());
                    }

                    model = this.rdmHistoryModel;
                    if (model != null) {
                        model.setRedeemAmount(this.list.get(index).getRedeemAmount());
                    }

                    model = this.rdmHistoryModel;
                    if (model != null) {
                        model.setHashCode(this.list.get(index).getHashCode());
                    }

                    // Adds the copy just built; rdmHistoryModel is overwritten by the next match.
                    tempList.add(this.rdmHistoryModel);
                }
            } while(++index < size);
        }

        // A non-empty copy gets a new layout manager and an adapter over tempList, with the same
        // ad choice as the default branch.
        if (!tempList.isEmpty()) {
            this.layoutManager = new LinearLayoutManager(this.activity);
            this.getBd().rcvRdmHistory.setLayoutManager(this.layoutManager);
            this.getBd().rcvRdmHistory.setItemViewCacheSize(50);
            this.getBd().rcvRdmHistory.setItemAnimator(null);
            if (this.getPrefenrencUtils().getNativeAdId() != null) {
                Context context = this.activity;
                SharedPreferences shared = context.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
                shared.edit();
                // The native ad id is only used for Play Store installs
                List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending",
                        "com.google.android.feedback"));
                String installerPackageName = context.getPackageManager()
                        .getInstallerPackageName(context.getPackageName());
                // Same installer and preference rule as the unfiltered bind: a null id unless both
                // conditions hold.
                String nadId = installerPackageName != null && validInstallers.contains(installerPackageName)
                        && shared.getString("nadId", null) != null
                        ? shared.getString("nadId", null) : null;
                NativeAdAdapter.Builder builder = NativeAdAdapter.Builder.with(nadId,
                        new RdmHistoryAdapter(this.activity, tempList));
                NativeAdAdapter.Param param = builder.param;
                param.adItemInterval = 4;
                param.forceReloadAdOnBind = false;
                this.setGAdapter(builder.build());
                this.getBd().rcvRdmHistory.setAdapter(this.getGAdapter());
            } else {
                this.getBd().rcvRdmHistory.setAdapter(new RdmHistoryAdapter(this.activity, tempList));
            }

            // Clears any empty state left by an earlier filter that had no matches.
            ViewVisibility.show(this.getBd().rcvRdmHistory);
            ViewVisibility.hide(this.getBd().pb);
            ViewVisibility.hide(this.getBd().includeNoDataLayout.llNodata);
            ViewVisibility.hide(this.getBd().includeNoDataLayout.btnTryagain);
        } else {
            // No item has this status: the empty-state layout is shown with its nodata text and
            // try-again button hidden, and list stays intact for the other filters.
            ViewVisibility.hide(this.getBd().rcvRdmHistory);
            ViewVisibility.hide(this.getBd().pb);
            ViewVisibility.show(this.getBd().includeNoDataLayout.llNodata);
            ViewVisibility.hide(this.getBd().includeNoDataLayout.nodata);
            ViewVisibility.hide(this.getBd().includeNoDataLayout.btnTryagain);
        }

    }

    /**
     * Try again reruns getData, which clears and refetches; the sort button opens the dialog built
     * in setBottomSheet.
     */
    private final void clicks() {
        this.getBd().abpr.ivBack.setOnClickListener((view) -> this.finish());
        this.getBd().includeNoDataLayout.btnTryagain.setOnClickListener((view) -> this.getData());
        this.getBd().abpr.sortBy.setOnClickListener((view) -> this.sortByBottomSheet());
    }

    private final void sortByBottomSheet() {
        // Showing a dialog for an activity that is finishing can fail with a window token error,
        // so the tap is ignored in that case.
        if (!this.isFinishing()) {
            this.bottomSheetDialog.show();
        }

    }

    /**
     * Inflates the binding and stores it before anything else, because the following lines and
     * every later method read views through getBd(). It then rounds the toolbar's bottom corners,
     * tints them with the theme's colorPrimary, starts loading an interstitial, creates both ad
     * helpers, and calls showHideG before returning the root view.
     */
    @Override
    public View geViewBinding() {
        LayoutInflater layoutInflater = this.getLayoutInflater();
        ActivityErmRdmHistoryBinding binding = ActivityErmRdmHistoryBinding.inflate(layoutInflater);
        this.setBd(binding);
        View appBar = this.getBd().abpr.appBar;
        // The fill colour is resolved from the current theme's colorPrimary attribute rather than
        // a fixed colour.
        int toolbarColor = ImageBinder.getThemeColor(this, android.R.attr.colorPrimary);
        // Rounded bottom corners for the toolbar background
        ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel().toBuilder()
                .setBottomLeftCorner(CornerFamily.ROUNDED, 80.0F)
                .setBottomRightCorner(CornerFamily.ROUNDED, 80.0F)
                .build();
        // 80 is the corner size in pixels for both bottom corners; the top corners keep the
        // default model's shape.
        MaterialShapeDrawable background = new MaterialShapeDrawable(shapeAppearanceModel);
        background.setTint(toolbarColor);
        background.setPaintStyle(Paint.Style.FILL);
        appBar.setBackground(background);
        // Preloads an interstitial so that a sort option tap has one to show.
        AdmobAdManager.loadAd(this.activity);
        this.admobObj = new AdmobAdManager();
        // Must be assigned before showHideG, which does nothing while admobObjE is null.
        this.admobObjE = new AdmobNativeLoader();
        this.showHideG();
        return this.getBd().getRoot();
    }

    /**
     * Requests another interstitial each time the screen returns to the foreground; any exception
     * is swallowed so that a failed load cannot interrupt resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            AdmobAdManager.loadAd(this.activity);
        } catch (Exception e) {
        }

    }

    /**
     * Asks admobObjE to show a banner in adView, with adPlaceholder passed alongside and a close
     * listener that does nothing. The banner id is null unless the installer package is one of the
     * two listed and the banner preference is set.
     */
    public final void showHideG() {
        AdmobNativeLoader admobObjE = this.admobObjE;
        // Skips everything when the loader has not been created yet.
        if (admobObjE != null) {
            AdmobCloseListener closeListener = new AdmobCloseListener() {
                @Override
                public void setAdmobCloseEvent() {
                }
            };
            Context context = this.activity;
            SharedPreferences shared = context.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
            shared.edit();
            // The banner id is only used for Play Store installs
            List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending",
                    "com.google.android.feedback"));
            String installerPackageName = context.getPackageManager()
                    .getInstallerPackageName(context.getPackageName());
            String bannerId = installerPackageName != null && validInstallers.contains(installerPackageName)
                    && shared.getString("banner", null) != null
                    ? shared.getString("banner", null) : null;
            admobObjE.showBanner(this.activity, closeListener, bannerId, this.getBd().adView, this.getBd().adPlaceholder);
        }

    }
}
