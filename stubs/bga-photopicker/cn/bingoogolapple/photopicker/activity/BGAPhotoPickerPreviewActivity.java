// Stand-in for BGA photopicker's BGAPhotoPickerPreviewActivity: the preview with a select mark per photo; returns the selection.
package cn.bingoogolapple.photopicker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * The selection always goes back to the caller: RESULT_OK from "完成", RESULT_CANCELED when left
 * any other way.
 */
public class BGAPhotoPickerPreviewActivity extends BGAPhotoPreviewActivity {

    static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, photos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, photos);
            return this;
        }

        public IntentBuilder maxChooseCount(int count) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, count);
            return this;
        }

        public IntentBuilder currentPosition(int position) {
            intent.putExtra(EXTRA_CURRENT_POSITION, position);
            return this;
        }

        /** A photo just taken is kept or dropped as a whole, so no select mark is shown for it. */
        public IntentBuilder isFromTakePhoto(boolean fromTakePhoto) {
            intent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, fromTakePhoto);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    public static ArrayList<String> getSelectedPhotos(Intent data) {
        return data.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    private ArrayList<String> selected;
    private int maxChooseCount;
    private int resultCode = RESULT_CANCELED;
    private TextView check;
    private TextView done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        selected = given == null ? new ArrayList<String>() : new ArrayList<>(given);
        maxChooseCount = getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
        check = barText("");
        check.setOnClickListener(v -> toggle());
        if (getIntent().getBooleanExtra(EXTRA_IS_FROM_TAKE_PHOTO, false)) {
            check.setVisibility(View.GONE);
        }
        done = barText("");
        done.setOnClickListener(v -> {
            resultCode = RESULT_OK;
            finish();
        });
        bar.addView(check);
        bar.addView(done);
        updateBar();
    }

    private void toggle() {
        if (photos.isEmpty()) {
            return;
        }
        String photo = photos.get(pager.getCurrentItem());
        if (selected.contains(photo)) {
            selected.remove(photo);
        } else if (selected.size() < maxChooseCount) {
            selected.add(photo);
        } else {
            Toast.makeText(this, "最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
        }
        updateBar();
    }

    @Override
    void updateBar() {
        super.updateBar();
        if (done == null) {
            return;
        }
        boolean isSelected = !photos.isEmpty() && selected.contains(photos.get(pager.getCurrentItem()));
        check.setText(isSelected ? "☑ 已选" : "☐ 选择");
        done.setText("完成(" + selected.size() + "/" + maxChooseCount + ")");
    }

    @Override
    public void finish() {
        setResult(resultCode, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selected));
        super.finish();
    }
}
