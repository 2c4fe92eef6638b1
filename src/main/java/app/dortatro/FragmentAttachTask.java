package app.dortatro;

/**
 * Runs a fragment transaction on the receipt fragment once the PDF export delay has passed.
 */
public class FragmentAttachTask implements Runnable {
	public final ViolationPrintFragment fragment;
	
	public FragmentAttachTask(ViolationPrintFragment violationPrintFragment) {
		this.fragment = violationPrintFragment;
	}
	
	@Override
	public void run() {
		d.m.a.n fragmentTransaction = new d.m.a.a((d.m.a.h_2) fragment.activity.c());
		
		fragmentTransaction.b(fragment);
		
		// Commits the transaction.
		fragmentTransaction.b();
	}
}
