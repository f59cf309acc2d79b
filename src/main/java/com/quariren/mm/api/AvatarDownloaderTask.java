package com.quariren.mm.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.quariren.mm.R;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.common.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

/**
 * Loads an avatar into an ImageView, preferring a file cached under the uid over a network fetch.
 * Any failure ends with the default avatar.
 */
public class AvatarDownloaderTask extends AsyncTask<String, Void, Bitmap> {

	/**
	 * A weak reference, so a pending task does not keep a discarded view alive.
	 */
	private final WeakReference<ImageView> imageViewReference;
	private String uid;
	/** Set when the bitmap came from the network: only such a one is cached under the uid. */
	private boolean fetched;

	public AvatarDownloaderTask(ImageView imageView) {
		imageViewReference = new WeakReference<ImageView>(imageView);
	}
	
	public AvatarDownloaderTask(ImageView imageView,String uid){
		imageViewReference = new WeakReference<ImageView>(imageView);
		this.uid = uid;
	}
	
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		imageViewReference.get().setImageResource(
				R.drawable.default_avatar);
	}
	
	@Override
	public Bitmap doInBackground(String... param) {

		Bitmap map = null;
		try {
			if (StringUtils.isEmpty(param[0])) {
				map = BitmapFactory.decodeResource(StockApplication.context.getResources(),
						R.drawable.default_avatar);
			} else {
				String imgRul = "http://backend.example:8080"+param[0];
				Log.e("", "uri:::"+imgRul);
				try {
					// The cache file is keyed by uid, not by URL, so once a file exists for a uid,
					// later URLs for that uid are not fetched. Without a uid there is no cache file.
					String filePath = StockApplication.getSaveImagePath()
							+ "/" + uid+".jpg";
					File file = new File(filePath);
					if (uid != null && file.exists()) {
						map = BitmapFactory.decodeFile(filePath);
					} else {
						map = ApiClient.getNetBitmap(imgRul);
						fetched = map != null;
					}
				} catch (Exception e) {
					throw e;
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This guarantees a non-null result. The default avatar is not cached, so a failed
		// download is tried again next time.
		if(map==null){
			map = BitmapFactory.decodeResource(StockApplication.context.getResources(),
					R.drawable.default_avatar);
		}
		return map;
	}

	/**
	 * Once the image is processed, caches a downloaded one on disk under the uid and associates it
	 * to the imageView
	 */
	@Override
	public void onPostExecute(Bitmap value) {
		// A cancelled task skips caching and sets a null bitmap on the view.
		if (isCancelled()) {
			value = null;
		}
		if (value != null && fetched && uid != null) {
			try{
				String saveDir = StockApplication.getSaveImagePath();
				File savePath = new File(saveDir);
				if(!savePath.exists()){
					savePath.mkdirs();
				}

				File file = new File(saveDir + "/" + uid + ".jpg");
				if (!file.exists()) {
					file.createNewFile();
				}
				FileOutputStream fos = new FileOutputStream(file);
				value.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
				fos.close();
			} catch(Exception e){
				
			}
		}

		if (imageViewReference != null) {
			ImageView imageView = imageViewReference.get();
			if (imageView != null) {
				imageView.setImageBitmap(value);
			}
		}
	}

}
