/*
 * Lists the files in a folder named after the app on external storage as a two-column grid inside
 * a native-ad adapter, and shows an empty-state panel when there are none. onCreateView inflates
 * the binding and calls binidData, which sets up the grid and starts refreshList if the tab is
 * already marked visible. setUserVisibleHint starts that load once, later, when the tab becomes
 * visible. refreshList asks for storage write permission, and on a grant calls getingFiles, which
 * rebuilds FilePathStrings, both adapters and the empty-state view. onResume applies a deletion
 * recorded in the "EASYMONEY" preferences, and callback reloads the list on request.
 */
package com.lanrenia.heloesolution.sdownloader.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lanrenia.heloesolution.R;
import com.lanrenia.heloesolution.sdownloader.adapter.DownVideoAdapter;
import com.lanrenia.heloesolution.sdownloader.interfac.DeleteInterface;
import com.lanrenia.heloesolution.sdownloader.model.ActionHelp;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import com.app.core.adapter.GGNativeAdAdapterGrid;
import com.app.core.databinding.FragmentDownBdBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements DeleteInterface through callback, and passes itself to DownVideoAdapter when
 * getingFiles builds the adapter.
 */
public final class TabDownVideoFragment extends Fragment implements DeleteInterface {
    /**
     * Static holder for newInstance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Rows behind the adapter, with a blank-path entry at index 0 and then one entry per file.
     * binidData creates it empty; onResume and getingFiles require it non-null, so both must run
     * after onCreateView.
     */
    private ArrayList<ActionHelp> FilePathStrings;
    /**
     * Set once the visible-tab load has been posted and run. onDetach clears it, so a reattached
     * fragment loads again on its next visible hint.
     */
    private boolean _hasLoadedOnce;
    private boolean _isResume;
    public FragmentDownBdBinding bd;
    public DownVideoAdapter adapter;
    public GGNativeAdAdapterGrid gAdapter;
    /**
     * The folder listing, newest first. Each load resets it to an empty array, so a missing folder
     * leaves no old entries behind.
     */
    private File[] listFile;
    public File file;
    public LinearLayoutCompat emptycontent2;
    public TextView errortext;
    /**
     * The last value given to setUserVisibleHint. binidData reads it to load at view creation when
     * the hint arrived before the view existed.
     */
    private boolean visibilitycheck;

    /**
     * Caches the empty-state views, configures the RecyclerView and wires the retry button. It
     * must run after bd is assigned, because each step throws an uninitialized-property exception
     * otherwise. It sets no adapter; getingFiles does that, so the grid stays empty until a load
     * succeeds.
     */
    private final void binidData() {
        this.FilePathStrings = new ArrayList<>();
        FragmentDownBdBinding viewBinding = this.bd;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        LinearLayoutCompat linearLayoutCompat = viewBinding.includeNoDataLayout.llNodata;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "bd.includeNoDataLayout.llNodata");
        this.emptycontent2 = linearLayoutCompat;
        FragmentDownBdBinding viewBinding2 = this.bd;
        if (viewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        TextView textView = viewBinding2.includeNoDataLayout.nodata;
        Intrinsics.checkNotNullExpressionValue(textView, "bd.includeNoDataLayout.nodata");
        this.errortext = textView;
        FragmentDownBdBinding viewBinding3 = this.bd;
        if (viewBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        // Tells RecyclerView that its own size does not depend on adapter contents, so item
        // changes need not resize it.
        viewBinding3.recyclerView.setHasFixedSize(true);
        FragmentDownBdBinding viewBinding4 = this.bd;
        if (viewBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        // Keeps up to 50 off-screen item views before they go to the shared pool.
        viewBinding4.recyclerView.setItemViewCacheSize(50);
        FragmentDownBdBinding viewBinding5 = this.bd;
        if (viewBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        RecyclerView recyclerView = viewBinding5.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "bd.recyclerView");
        // The grid has two spans.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The hint can arrive before the view exists, and setUserVisibleHint then cannot load
        // because isVisible is false. This check does the load at view creation instead.
        if (this.visibilitycheck) {
            Log.e("visibilitycheck", "visibilitycheckvisibilitycheckvisibilitycheckvisibilitycheckvisibilitycheck");

            // chekPerm returns true, so this gate and the ones like it always pass. The real
            // permission decision happens inside refreshList.
            if (this.chekPerm()) {
                this.refreshList();
            }
        }
        FragmentDownBdBinding viewBinding6 = this.bd;
        if (viewBinding6 != null) {
            // Retry reloads through the same permission path.
            viewBinding6.includeNoDataLayout.btnTryagain.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    if (TabDownVideoFragment.this.chekPerm()) {
                        TabDownVideoFragment.this.refreshList();
                    }
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
    }

    /**
     * Rebuilds the whole list from disk and replaces both adapters with new ones. Nothing from the
     * old adapters is updated. It is reached from the permission grant listener and from the catch
     * in refreshList.
     */
    final void getingFiles() {
        ArrayList<ActionHelp> list = this.FilePathStrings;
        Intrinsics.checkNotNull(list);
        list.clear();
        this.listFile = new File[0];
        // The folder is the external storage root plus the app_name string. For example, root
        // /storage/emulated/0 and name X give /storage/emulated/0/X.
        String folderPath = Environment.getExternalStorageDirectory().toString() + "/" + getResources().getString(R.string.app_name);
        File file = new File(folderPath);
        this.file = file;
        // A missing path or a plain file skips the listing, which leaves only the blank entry.
        if (file.isDirectory()) {
            File file2 = this.file;
            if (file2 != null) {
                // listFiles returns null on an I/O error, and the checkNotNull below then throws.
                File[] listFiles = file2.listFiles();
                this.listFile = listFiles;
                Intrinsics.checkNotNull(listFiles);
                if (!(listFiles.length == 0)) {
                    File[] list2 = this.listFile;
                    Intrinsics.checkNotNull(list2);
                    // Sorting a single file would change nothing, so only two or more files are
                    // sorted.
                    if (list2.length > 1) {
                        // Newest files first
                        ArraysKt.sortWith(list2, new Comparator<File>() {
                            final public int compare(File file, File file2) {
                                // With times 100 and 200 this returns compare(200, 100) = 1, so
                                // the older file sorts after the newer one. Equal times give 0.
                                return Long.compare(file2.lastModified(), file.lastModified());
                            }
                        });
                    }
                }
                File[] list3 = this.listFile;
                Intrinsics.checkNotNull(list3);
                int length = list3.length;
                // Each entry returned by listFiles, including subfolders, becomes one row holding
                // its absolute path, in sorted order.
                for (int i = 0; i < length; i++) {
                    File[] file4 = this.listFile;
                    Intrinsics.checkNotNull(file4);
                    String absolutePath = file4[i].getAbsolutePath();
                    ActionHelp helpArrayListModels = new ActionHelp();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "nm");
                    helpArrayListModels.setDownVideo_path(absolutePath);
                    ArrayList<ActionHelp> list4 = this.FilePathStrings;
                    Intrinsics.checkNotNull(list4);
                    list4.add(helpArrayListModels);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("file");
                throw null;
            }
        }
        // The blank-path entry is inserted at index 0 even when the folder is missing or empty.
        // Real files therefore start at index 1, and any saved position such as
        // "lastDeletePosition" counts this entry. A list of this entry alone means no files.
        ActionHelp helpArrayListModels2 = new ActionHelp();
        helpArrayListModels2.setDownVideo_path("");
        ArrayList<ActionHelp> list5 = this.FilePathStrings;
        Intrinsics.checkNotNull(list5);
        list5.add(0, helpArrayListModels2);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ArrayList<ActionHelp> list6 = this.FilePathStrings;
        Intrinsics.checkNotNull(list6);
        // The adapter gets this same list instance, so the removal in onResume changes what it
        // shows.
        this.adapter = new DownVideoAdapter(requireActivity, list6, this);
        Context context = this.requireActivity();
        Intrinsics.checkNotNull(context);
        // This is the same private preferences file that onResume reads.
        SharedPreferences sharedPreferences = context.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
        sharedPreferences.edit();
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // The native ad id is only used when the app was installed from the store
        boolean installedFromStore = true;
        // getInstallerPackageName returns null when no installer is recorded. Null is not in this
        // list, so such installs count as not from the store.
        if (!Arrays.asList("com.android.vending", "com.google.android.feedback").contains(context.getPackageManager().getInstallerPackageName(context.getPackageName()))) {
            installedFromStore = false;
        }

        GGNativeAdAdapterGrid.Builder builder;
        // Both fallbacks pass a null ad id, so the builder gets an id only for a store install
        // that has "nadId" saved.
        if (!installedFromStore || sharedPreferences.getString("nadId", null) == null) {
            DownVideoAdapter recyclerViewAdapter = this.adapter;
            if (recyclerViewAdapter != null) {
                builder = GGNativeAdAdapterGrid.Builder.with(null, recyclerViewAdapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            String string = sharedPreferences.getString("nadId", null);
            DownVideoAdapter recyclerViewAdapter = this.adapter;
            if (recyclerViewAdapter != null) {
                builder = GGNativeAdAdapterGrid.Builder.with(string, recyclerViewAdapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
        // The flag is set on the builder's params before build() is called, so the built grid
        // adapter takes it.
        builder.param.forceReloadAdOnBind = false;
        GGNativeAdAdapterGrid gridAdapter = builder.build();
        Intrinsics.checkNotNullExpressionValue(gridAdapter, "GGNativeAdAdapterGrid.Bu\u2026adAdOnBind(false).build()");
        this.gAdapter = gridAdapter;
        ArrayList<ActionHelp> list7 = this.FilePathStrings;
        Intrinsics.checkNotNull(list7);
        // This branch shows the empty panel but does not hide the RecyclerView, which still
        // receives the adapter below.
        if (list7.size() == 1) {
            ViewGroup viewGroup = this.emptycontent2;
            if (viewGroup != null) {
                viewGroup.setVisibility(View.VISIBLE);
                TextView textView = this.errortext;
                if (textView != null) {
                    textView.setText("आपने अभी तक एक भी फाइल डाउनलोड नहीं की है.");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("errortext");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("emptycontent2");
                throw null;
            }
        } else {
            ViewGroup viewGroup2 = this.emptycontent2;
            if (viewGroup2 != null) {
                // The list branch also undoes the GONE that onPermissionDenied sets on the
                // RecyclerView.
                viewGroup2.setVisibility(View.GONE);
                FragmentDownBdBinding viewBinding = this.bd;
                if (viewBinding != null) {
                    RecyclerView recyclerView = viewBinding.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "bd.recyclerView");
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bd");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("emptycontent2");
                throw null;
            }
        }
        FragmentDownBdBinding viewBinding2 = this.bd;
        if (viewBinding2 != null) {
            RecyclerView recyclerView2 = viewBinding2.recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "bd.recyclerView");
            GGNativeAdAdapterGrid gGNativeAdAdapterGrid = this.gAdapter;
            if (gGNativeAdAdapterGrid != null) {
                // The adapter is attached in both branches, so the grid is set even when the
                // folder is empty.
                recyclerView2.setAdapter(gGNativeAdAdapterGrid);
                Log.e("adapter", "-->>>>>>");
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("gAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
    }

    /**
     * Does nothing unless the fragment is added. It requests the storage write permission and
     * routes the answer. A grant loads the files, and a denial shows the permission message with
     * tap-to-retry. A rationale request goes on without showing one.
     */
    private final void refreshList() {
        Log.e("refres", "-->>>>>>");

        if (this.isAdded()) {
            Log.e("isAdded", "-->>>>>>");
            try {
                Dexter.withActivity(this.getActivity()).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionListener() {
                    final public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                        Intrinsics.checkNotNullParameter(permissionDeniedResponse, "response");
                        if (!TabDownVideoFragment.this.isDetached()) {
                            // getBd and the other getters throw if their field was never assigned,
                            // so this path relies on binidData having run.
                            FragmentDownBdBinding viewBinding = TabDownVideoFragment.this.getBd();
                            RecyclerView recyclerView = viewBinding.recyclerView;
                            Intrinsics.checkNotNullExpressionValue(recyclerView, "bd.recyclerView");
                            recyclerView.setVisibility(View.GONE);
                            TabDownVideoFragment.this.getEmptycontent2().setVisibility(View.VISIBLE);
                            TabDownVideoFragment.this.getErrortext().setText(TabDownVideoFragment.this.getString(R.string.grant_permission));
                            // The whole empty panel becomes a retry target, not only the button
                            // wired in binidData, and both lead back here.
                            TabDownVideoFragment.this.getEmptycontent2().setOnClickListener(new View.OnClickListener() {
                                final public void onClick(View view) {
                                    if (TabDownVideoFragment.this.chekPerm()) {
                                        TabDownVideoFragment.this.refreshList();
                                    }
                                }
                            });
                        }
                    }

                    final public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                        Intrinsics.checkNotNullParameter(permissionGrantedResponse, "response");
                        // This runs only on a grant, so a denied user sees the grant-permission
                        // message rather than the file list. A grant that arrives after the
                        // fragment has left its activity loads nothing.
                        if (TabDownVideoFragment.this.isAdded()) {
                            TabDownVideoFragment.this.getingFiles();
                        }
                    }

                    final public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                        Intrinsics.checkNotNullParameter(permissionRequest, "permission");
                        Intrinsics.checkNotNullParameter(permissionToken, "token");
                        // Continues straight to the system dialog without showing any explanation
                        // first.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
            } catch (Exception e) {
                // If building or starting the request throws, the files are loaded without waiting
                // for a permission result.
                getingFiles();
            }
        }

    }


    /**
     * Reloads the whole list from disk rather than removing one row.
     */
    public void callback() {
        if (this.chekPerm()) {
            this.refreshList();
        }
    }

    /**
     * This getter and the ones below return the field, or throw an uninitialized-property
     * exception if it was never set.
     */
    public final DownVideoAdapter getAdapter() {
        DownVideoAdapter recyclerViewAdapter = this.adapter;
        if (recyclerViewAdapter != null) {
            return recyclerViewAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public final FragmentDownBdBinding getBd() {
        FragmentDownBdBinding viewBinding = this.bd;
        if (viewBinding != null) {
            return viewBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bd");
        throw null;
    }

    public final LinearLayoutCompat getEmptycontent2() {
        LinearLayoutCompat linearLayoutCompat = this.emptycontent2;
        if (linearLayoutCompat != null) {
            return linearLayoutCompat;
        }
        Intrinsics.throwUninitializedPropertyAccessException("emptycontent2");
        throw null;
    }

    public final TextView getErrortext() {
        TextView textView = this.errortext;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("errortext");
        throw null;
    }

    public final File getFile() {
        File file = this.file;
        if (file != null) {
            return file;
        }
        Intrinsics.throwUninitializedPropertyAccessException("file");
        throw null;
    }

    public final GGNativeAdAdapterGrid getGAdapter() {
        GGNativeAdAdapterGrid gGNativeAdAdapterGrid = this.gAdapter;
        if (gGNativeAdAdapterGrid != null) {
            return gGNativeAdAdapterGrid;
        }
        Intrinsics.throwUninitializedPropertyAccessException("gAdapter");
        throw null;
    }

    public final boolean getVisibilitycheck() {
        return this.visibilitycheck;
    }

    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only logs before the default attach.
        Log.e("atta", "YYYYYYYYYYYYY");
        super.onAttach(context);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Order matters: bd must be assigned before binidData reads it. The binding's lifecycle
        // owner is the view lifecycle, so its observers end with the view.
        FragmentDownBdBinding inflate = FragmentDownBdBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentDownBdBinding.in…          false\n        )");
        inflate.setLifecycleOwner(this.getViewLifecycleOwner());
        this.bd = inflate;
        this.binidData();
        ViewDataBinding binding = this.bd;
        if (binding != null) {
            return binding.getRoot();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
    }

    public void onDetach() {
        // Clearing the flag lets setUserVisibleHint load again after a reattach.
        this._hasLoadedOnce = false;
        Log.e("onDetach", "YYYYYYYYYYYYY");
        super.onDetach();
    }

    /**
     * Applies a deletion recorded in preferences. When "isDeletPressed" is true, the flag is
     * cleared, the row at "lastDeletePosition" is removed from the shared list, and only the inner
     * adapter is notified, not gAdapter.
     */
    public void onResume() {
        super.onResume();
        Log.e("onResume", "YYYYYYYYYYYYY");
        ArrayList<ActionHelp> list = this.FilePathStrings;
        Intrinsics.checkNotNull(list);
        // After any load the list holds at least the blank entry. An empty list means no load has
        // run, so there is nothing to remove.
        if (!list.isEmpty()) {
            Context context = this.getActivity();
            Intrinsics.checkNotNull(context);
            SharedPreferences preferences = context.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
            preferences.edit();
            if (preferences.getBoolean("isDeletPressed", false)) {
                Context context2 = this.getActivity();
                Intrinsics.checkNotNull(context2);
                SharedPreferences preferences2 = context2.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
                preferences2.edit();
                SharedPreferences.Editor editor = preferences2.edit();
                // Because apply updates the in-memory value at once, clearing the flag before the
                // removal means an exception below does not repeat the removal on the next resume.
                editor.putBoolean("isDeletPressed", false);
                editor.apply();
                ArrayList<ActionHelp> list2 = this.FilePathStrings;
                Intrinsics.checkNotNull(list2);
                Context context3 = this.getActivity();
                Intrinsics.checkNotNull(context3);
                SharedPreferences preferences3 = context3.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
                preferences3.edit();
                // remove(int) removes by index. For example, the list [blank, A, B] with position
                // 2 loses B. The default 0 would remove the blank entry, and an index past the end
                // throws IndexOutOfBoundsException.
                list2.remove(preferences3.getInt("lastDeletePosition", 0));
                RecyclerView.Adapter recyclerViewAdapter = this.adapter;
                if (recyclerViewAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Context context4 = this.getActivity();
                Intrinsics.checkNotNull(context4);
                SharedPreferences preferences4 = context4.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
                preferences4.edit();
                recyclerViewAdapter.notifyItemRemoved(preferences4.getInt("lastDeletePosition", 0));
                RecyclerView.Adapter recyclerViewAdapter2 = this.adapter;
                if (recyclerViewAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The full refresh right after the single-item notice rebinds every row of this
                // adapter.
                recyclerViewAdapter2.notifyDataSetChanged();
            }
        }

    }

    /**
     * This setter and the ones below reject null through checkNotNullParameter.
     */
    public final void setAdapter(DownVideoAdapter recyclerViewAdapter) {
        Intrinsics.checkNotNullParameter(recyclerViewAdapter, "<set-?>");
        this.adapter = recyclerViewAdapter;
    }

    public final void setBd(FragmentDownBdBinding bd) {
        Intrinsics.checkNotNullParameter(bd, "<set-?>");
        this.bd = bd;
    }

    public final void setEmptycontent2(LinearLayoutCompat linearLayoutCompat) {
        Intrinsics.checkNotNullParameter(linearLayoutCompat, "<set-?>");
        this.emptycontent2 = linearLayoutCompat;
    }

    public final void setErrortext(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.errortext = textView;
    }

    public final void setFile(File file) {
        Intrinsics.checkNotNullParameter(file, "<set-?>");
        this.file = file;
    }

    public final void setGAdapter(GGNativeAdAdapterGrid gGNativeAdAdapterGrid) {
        Intrinsics.checkNotNullParameter(gGNativeAdAdapterGrid, "<set-?>");
        this.gAdapter = gGNativeAdAdapterGrid;
    }

    /**
     * Stores the hint, then loads only if the view is already visible, the hint is true and no
     * load has run since attach. In that case it posts one load to the current thread's looper, so
     * the load runs after this call returns.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("setUserVisibleHint", "ayooo");
        Log.e("isFragmentVisible_", String.valueOf(isVisibleToUser));
        Log.e("isHidden", String.valueOf(this.isHidden()));
        this.visibilitycheck = isVisibleToUser;
        if (this.isVisible()) {
            if (isVisibleToUser && !this._hasLoadedOnce) {
                new Handler().post(new Runnable() {
                    final public void run() {
                        Log.e("isVisible", "YYYYYYYYYYYYY");
                        if (TabDownVideoFragment.this.chekPerm()) {
                            TabDownVideoFragment.this.refreshList();
                        }
                        // Set even if chekPerm were to fail, so the visible-tab load is tried once
                        // per attach.
                        TabDownVideoFragment.this._hasLoadedOnce = true;
                    }
                });
            } else {
                Log.e("isVisible", "NNNNNNNNNNNNNNNNN");
            }
        }

    }

    public final void setVisibilitycheck(boolean visibilitycheck) {
        this.visibilitycheck = visibilitycheck;
    }

    /**
     * Returns true unconditionally, so every caller goes on to refreshList, where Dexter does the
     * actual permission check.
     */
    public final boolean chekPerm() {
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Creates a fragment with no arguments; its state comes from the view and from
         * preferences.
         */
        public final TabDownVideoFragment newInstance() {
            return new TabDownVideoFragment();
        }

        /**
         * Public constructor whose marker argument is ignored; the static Companion field is built
         * through it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
