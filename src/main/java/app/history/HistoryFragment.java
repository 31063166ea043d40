/*
 * Lists the files saved under one DownloadItem's storage folder in a three-column grid.
 * newInstance packs the item into the fragment arguments, and onCreate reads it back. onCreateView
 * inflates the layout, finds the grid, the empty-state text and the refresh layout, and attaches a
 * RefreshListener. loadFiles rebuilds the shared files list from disk on each resume and each
 * pull-to-refresh, and installs a FileListAdapter over that list. When a stored ad id allows, it
 * wraps the adapter in a NativeAdManager. loadFiles touches the views, so onCreateView must have
 * run first.
 */
package app.history;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrenia.heloesolution.R;
import com.lanrenia.heloesolution.videodownloader.Models.SaveDataModel;

import app.video.core.ads.NativeAdManager;
import app.ui.adapter.FileListAdapter;
import app.video.core.downloader.download.DownloadItem;
import app.video.core.downloader.download.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;

public final class HistoryFragment extends Fragment {

    /**
     * The plain file adapter. When ads are on, adAdapter wraps it, and it is still the one
     * notified after wrapping.
     */
    public FileListAdapter adapter;
    public SaveDataModel saveDataModel;
    public RecyclerView fileList;
    public TextView noResultText;
    public View rootView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Restored in onCreate from the "m" argument and passed as is to getSaveDataModel. It stays
     * null if the fragment was created without arguments.
     */
    public DownloadItem downloadItem;
    public  NativeAdManager adAdapter;
    public static final int INITIAL_VALUE = 0;
    /**
     * One list instance for the fragment's whole life. Each loadFiles empties and refills it, and
     * each new FileListAdapter is handed this same list.
     */
    public final   ArrayList<File> files = new ArrayList<>();

    public static final HistoryFragment newInstance(DownloadItem item) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle bundle = new Bundle();
        // Key "m" must match the one onCreate reads. The framework keeps fragment arguments when
        // it re-creates the fragment, so the item survives a rotation.
        bundle.putSerializable("m", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rebuilds the list from disk on every resume and pull-to-refresh. Any exception is swallowed.
     * With no activity the model stays null, so the call ends in the catch, which shows the
     * no-result text and hides the grid, since files has already been emptied.
     */
    public final Unit loadFiles() {
        try {
            if (this.files.size() > 0) {
                this.files.clear();
            }

            SaveDataModel model = null;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                model = new FileDownloader(requireActivity()).getSaveDataModel(this.downloadItem, activity);
            }
            this.saveDataModel = model;

            File rootDir = this.saveDataModel.getRootDirectory();

            String path = rootDir.getAbsolutePath();

            // java.io.File drops the trailing separator, so file names the same directory as
            // rootDir. For example, "/x/y" becomes "/x/y/" here and is normalised back to "/x/y".
            String dirPath = path + "/";

            File file = new File(dirPath);

            // A missing folder returns without touching visibility. The views keep what the
            // previous load showed, while files is already empty.
            if (file.exists()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null && listFiles.length >= 1) {
                    Arrays.sort(listFiles, FileDateComparator.INSTANCE);
                }

                // Copies every entry in sorted order. Three entries give length 2, so i runs 0, 1,
                // 2 and the loop breaks when next reaches 3; an empty array gives -1 and adds
                // nothing.
                int length = listFiles.length - 1;
                if (length >= 0) {
                    int i = 0;
                    while (true) {
                        int next = i + 1;
                        this.files.add(listFiles[i]);
                        if (next > length) {
                            break;
                        }
                        i = next;
                    }
                }

                if (this.files == null || this.files.size() <= 0) {
                    this.noResultText.setVisibility(View.VISIBLE);
                    this.fileList.setVisibility(View.GONE);
                } else {
                    this.noResultText.setVisibility(View.GONE);
                    this.fileList.setVisibility(View.VISIBLE);

                    // getActivity may be null if the fragment detached meanwhile. The grid then
                    // gets a null adapter, requireActivity just below throws
                    // IllegalStateException, and the catch turns that into the no-result view.
                    FragmentActivity currentActivity = getActivity();
                    if (currentActivity != null) {
                        this.adapter = new FileListAdapter(currentActivity, files);
                    } else {
                        this.adapter = null;
                    }

                    this.fileList.setAdapter(this.adapter);
                    // Ads depend on key "fbnadId" in the "EASYMONEY" preferences. An absent key or
                    // the value "na" leaves the plain adapter in place; any other value becomes
                    // the native ad id.
                    SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);

                    String adId = sharedPreferences.getString("fbnadId", null) != null ? sharedPreferences.getString("fbnadId", null) : null;
                    if (adId != null) {
                        SharedPreferences checkPreferences = requireActivity().getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);

                        String adCheckId = checkPreferences.getString("fbnadId", null) != null ? checkPreferences.getString("fbnadId", null) : null;
                        if (!"na".equals(adCheckId)) {
                            SharedPreferences idPreferences = requireActivity().getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);

                            String actualFacebookAdId = idPreferences.getString("fbnadId", null) != null ? idPreferences.getString("fbnadId", null) : null;
                            NativeAdManager.Builder builder = new NativeAdManager.Builder();
                            builder.nativeAdId = actualFacebookAdId;

                            builder.adapter = this.adapter;
                            builder.adCount = 7;
                            builder.adLayout = R.layout.item_facebook_native_ad_outline;

                            builder.adContainerId = R.id.ad_container;
                            builder.forceReloadAdOnBind = true;
                            builder.forceReloadAdOnBind = false;

                            this.adAdapter = new NativeAdManager(builder);
                            // The grid now shows the wrapper instead of the plain adapter set a
                            // few lines above.
                            this.fileList.setAdapter(this.adAdapter);
                            this.adapter.notifyDataSetChanged();
                            return Unit.INSTANCE;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        } catch (Exception e) {
            this.noResultText.setVisibility(View.VISIBLE);
            this.fileList.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.downloadItem = (DownloadItem) requireArguments().getSerializable("m");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        this.rootView = inflater.inflate(R.layout.fragment_history, container, false);

        this.noResultText = this.rootView.findViewById(R.id.tv_NoResult);

        this.fileList = this.rootView.findViewById(R.id.rv_fileList);

        this.swipeRefresh = this.rootView.findViewById(R.id.swiperefresh);

        // Three columns; getActivity supplies the context, since the view is created while the
        // fragment is attached.
        this.fileList.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        this.swipeRefresh.setOnRefreshListener(new RefreshListener(this));

        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView, so the views loadFiles uses exist. Reloading here also shows
        // files added while the fragment was not in front.
        loadFiles();
    }
}
