/*
 * Renders the print fragment's current view onto one PDF page and writes it to a timestamped file
 * under a folder in external storage. It then shows a toast and opens the file. Page size comes
 * from the view's width, its bottom and the number of violation rows. The export only runs on SDK
 * 19 and above; any exception is printed and the export is dropped.
 */
package app.dortatro;

import app.util.AppUtils;
import android.app.Activity;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.pdf.PrintedPdfDocument;
import android.view.View;

import com.fenrezo.pricing.R;

import app.util2.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;

public class PdfExportTask implements Runnable {
	public final ViolationPrintFragment fragment;
	
	public PdfExportTask(ViolationPrintFragment violationPrintFragment) {
		this.fragment = violationPrintFragment;
	}
	
	@Override
	public void run() {
		File sdCardRoot = new File(Environment.getExternalStorageDirectory(), "//khodroyar");
		if (!sdCardRoot.exists()) {
			sdCardRoot.mkdirs();
		}
		
		final Activity activity = fragment.getActivity();
		final View view = fragment.getView();
		// The file name joins today's converted date string with the current millis, so several
		// exports on the same day still get distinct names.
		final File file = new File(sdCardRoot.getPath() + "/khalafi_printable/" + ToastUtils.convertDate(ToastUtils.fromMillis(System.currentTimeMillis())).getDateString() + "_" + System.currentTimeMillis() + ".pdf");
		
		int totalVios = fragment.inquiries.size();
		
		// Example: a view 300 px wide with bottom 1000 and 4 rows gives a width of 4162 and a
		// height of 4162 + 277 = 4439.
		if (Build.VERSION.SDK_INT >= 19) {
			try {
				// page height grows with the number of violation rows
				PrintAttributes attributes = new PrintAttributes.Builder()
						.setColorMode(PrintAttributes.COLOR_MODE_COLOR)
						.setMediaSize(new PrintAttributes.MediaSize("my", "myWH", (int) (Math.abs(view.getRight() - view.getLeft()) * 13.875838926174497), (int) (view.getBottom() * 13.875838926174497 * totalVios / 200.0) + (int) (Math.abs(view.getRight() - view.getLeft()) * 13.875838926174497)))
						.setMinMargins(PrintAttributes.Margins.NO_MARGINS)
						.setResolution(new PrintAttributes.Resolution("default", "300_DPI", 150, 150))
						.build();
				
				// create a new document
				PrintedPdfDocument document = new PrintedPdfDocument(activity, attributes);
				
				// start a page
				PdfDocument.Page page = document.startPage(1);
				
				// Draws the view hierarchy as it is currently laid out, so the violation rows must
				// already have been added.
				view.draw(page.getCanvas());
				
				// finish the page
				document.finishPage(page);
				
				if (!file.getParentFile().isDirectory()) {
					file.getParentFile().mkdirs();
				}
				
				File root = new File(file.getParentFile().getPath());
				if (!root.isDirectory()) {
					root.mkdirs();
				}
				
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				
				document.writeTo(fileOutputStream);
				
				document.close();
				
				ToastUtils.show(activity.getString(R.string.pdf_for_print_exported));
				
				AppUtils.openPdf(activity, file);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
