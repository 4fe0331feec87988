// Stand-in for pickmedialib's PickerMediaContract: asks the system for a file (ACTION_GET_CONTENT)
// and gives the file behind the returned Uri, copied to the cache folder.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaContract.Result> {
    public static class Result {
        private final boolean success;
        private final int requestCode;
        private final ArrayList<MediaModel> resultData = new ArrayList<>();

        Result(boolean success, int requestCode) {
            this.success = success;
            this.requestCode = requestCode;
        }

        public boolean isSuccess() {
            return success;
        }

        public int getRequestCode() {
            return requestCode;
        }

        public ArrayList<MediaModel> getResultData() {
            return resultData;
        }
    }

    private Context context;
    private int requestCode;

    @Override
    public Intent createIntent(Context context, PickerMediaParameter input) {
        this.context = context;
        requestCode = input.requestCode;
        return new Intent(Intent.ACTION_GET_CONTENT).setType(input.mimeType);
    }

    @Override
    public Result parseResult(int resultCode, Intent intent) {
        Result result = new Result(resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null, requestCode);
        if (result.success) {
            File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
            try (InputStream in = context.getContentResolver().openInputStream(intent.getData())) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                return new Result(false, requestCode);
            }
            result.resultData.add(new MediaModel(file.getAbsolutePath()));
        }
        return result;
    }
}
