package app.ui.payment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads a bitmap off the main thread and puts it into the image view.
 */
public final class ImageLoadTask extends AsyncTask
{
    public ImageView imageView;

    public ImageLoadTask(ImageView imageView)
    {
        this.imageView = imageView;
    }

    @Override
    public Object doInBackground(Object[] params)
    {
        // Only the first URL is used; the execute() arguments are expected to be strings.
        String[] urls = (String[]) params;

        Bitmap logo = null;

        try
        {
            InputStream in = new URL(urls[0]).openStream();

            logo = BitmapFactory.decodeStream(in);

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // Null when opening or decoding fails, and then the image view is cleared.
        return logo;
    }


    @Override
    public void onPostExecute(Object objResult)
    {

        Bitmap logo = (Bitmap) objResult;

        imageView.setImageBitmap(logo);


    }


}
