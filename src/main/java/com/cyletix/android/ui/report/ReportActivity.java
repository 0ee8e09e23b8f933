package com.cyletix.android.ui.report;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cyletix.android.R;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.UrlData;
import com.lannelio.wooui.activity.SingleDataActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.adapter.RankAdapter;
import app.core.PictureHelper;
import app.ui.binding.ReportBinding;
import report.callback.ReportMediaCallback;
import toast.ToastUtils;

/**
 * Reports a user (extras "userStringId" and "position", where the report was started): one reason
 * from the list and an optional screenshot. Also reached by the action com.cyletix.android.report.
 */
public class ReportActivity extends SingleDataActivity {
    public static int requestCode = 1003;

    public final Activity activity = this;
    /** The picked screenshot (ReportMediaCallback), or null. */
    public File imageFile;
    public String userStringId;
    public int position;
    public RankAdapter adapter;
    public List<ReportEntity> reasons = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userStringId = getIntent().getStringExtra("userStringId");
        position = getIntent().getIntExtra("position", 0);
        ReportBinding views = ReportBinding.inflate(getLayoutInflater());
        binding = views;
        setContentView(views.root);

        for (String title : getResources().getStringArray(R.array.report_reasons)) {
            reasons.add(new ReportEntity(title));
        }
        adapter = new RankAdapter(1);
        adapter.setList(reasons);
        adapter.setOnItemClickListener((quickAdapter, view, index) -> {
            for (int i = 0; i < reasons.size(); i++) {
                reasons.get(i).check = i == index;
            }
            adapter.notifyDataSetChanged();
        });
        views.reasonList.setLayoutManager(new GridLayoutManager(this, 2));
        views.reasonList.setAdapter(adapter);

        views.ivImage.setOnClickListener(v -> PictureHelper.getInstance().openGallery2(this, new ReportMediaCallback(this)));
        views.submitView.setOnClickListener(v -> submit());
        ((ReportViewModel) viewModel).uploadResult.observe(this, result -> sendReport());
    }

    /** The screenshot goes up first; the report follows once it is there. */
    public void submit() {
        if (chosenReason() == null) {
            ToastUtils.show(R.string.report_choose_reason, Toast.LENGTH_SHORT);
            return;
        }
        if (imageFile != null) {
            showLoadingDialog(R.string.str_loading);
            ((ReportViewModel) viewModel).uploadImage(imageFile);
        } else {
            sendReport();
        }
    }

    public void sendReport() {
        ((ReportViewModel) viewModel).report(userStringId, chosenReason().title, position);
    }

    public ReportEntity chosenReason() {
        for (ReportEntity reason : reasons) {
            if (reason.check) {
                return reason;
            }
        }
        return null;
    }

    @Override
    public void onRequestStart(UrlData url) {
        showLoadingDialog(R.string.str_loading);
    }

    @Override
    public void onDataLoaded(Object data) {
        hideLoadingDialog();
        ToastUtils.show(R.string.report_sent, Toast.LENGTH_SHORT);
        finish();
    }

    @Override
    public void onRequestError(ErrorData error) {
        hideLoadingDialog();
        ToastUtils.show(R.string.network_is_not_available, Toast.LENGTH_SHORT);
    }
}
