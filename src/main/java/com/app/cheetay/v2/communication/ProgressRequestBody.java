/*
 * Streams a file as an OkHttp request body and reports upload progress to a FileUploaderCallback
 * on the main thread. The constructor signals the start at once; writeTo copies the file into the
 * sink in 2048-byte chunks and, after each chunk, posts a ProgressUpdater carrying the running
 * byte count and the file length. Each updater turns those into a percentage and calls onFinish at
 * 100 or onProgressUpdate below it.
 */
package com.app.cheetay.v2.communication;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {

  private File mFile;
  private long mFileId;
  private FileUploaderCallback mListener;

  private static final int DEFAULT_BUFFER_SIZE = 2048;

  public ProgressRequestBody(long fileId, final File file, final FileUploaderCallback listener){
    mFile = file;
    mFileId = fileId;
    mListener = listener;
    // uploadStart fires when the body is built, before OkHttp calls writeTo.
    listener.uploadStart(fileId);
  }

  @Override
  public MediaType contentType() {
    return MediaType.parse("image/*");
  }

  @Override
  public long contentLength() {
    return mFile.length();
  }

  @Override
  public void writeTo(BufferedSink sink) throws IOException {
    long fileLength = mFile.length();
    byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
    FileInputStream insteam = new FileInputStream(mFile);
    long uploaded = 0;

    try (FileInputStream in = insteam) {
      int read;
      Handler handler = new Handler(Looper.getMainLooper());
      while ((read = in.read(buffer)) != -1) {

        // update progress on UI thread
        uploaded += read;
        sink.write(buffer, 0, read);
        // Each post carries its own snapshot of the counts, so the main thread receives them in
        // write order.
        handler.post(new ProgressUpdater(uploaded, fileLength));
      }
    }
  }

  private class ProgressUpdater implements Runnable{

    private long mUploaded;
    private long mTotal;

    public ProgressUpdater(long uploaded, long total){
      mUploaded = uploaded;
      mTotal = total;
    }

    @Override
    public void run() {
      try {

        // Multiplying before dividing keeps integer precision, e.g. 2048 of 10240 bytes gives
        // 204800 / 10240 = 20; a zero total throws, which is reported as onError.
        int percentage = (int) (100 * mUploaded / mTotal);
        if (percentage == 100) {
          mListener.onFinish(mFileId);
        } else {
          mListener.onProgressUpdate(mFileId, percentage);
        }
      } catch(ArithmeticException e) {
        mListener.onError(mFileId);
        e.printStackTrace();
      }
    }
  }
}
