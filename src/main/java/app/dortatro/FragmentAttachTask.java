/*
 * Removes the given print fragment from its activity's support fragment manager in one committed
 * transaction. It is posted with a longer delay than the PDF export.
 */
package app.dortatro;
import androidx.fragment.app.FragmentTransaction;

public class FragmentAttachTask implements Runnable {
	public final ViolationPrintFragment fragment;
	
	public FragmentAttachTask(ViolationPrintFragment violationPrintFragment) {
		this.fragment = violationPrintFragment;
	}
	
	@Override
	public void run() {
		FragmentTransaction fragmentTransaction = fragment.activity.getSupportFragmentManager().beginTransaction();
		
		fragmentTransaction.remove(fragment);
		
		fragmentTransaction.commit();
	}
}
