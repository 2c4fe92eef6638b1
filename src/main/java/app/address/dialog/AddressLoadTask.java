/*
 * Runnable that starts an asynchronous load of stored addresses, delivering them to the fragment
 * through AddressListCallbackImpl.
 */
package app.address.dialog;

import com.velvelio.carfriend.database.AddressDatabaseHandler;

public class AddressLoadTask implements Runnable {
    public final AddressListFragment owner;

    public AddressLoadTask(AddressListFragment addressListFragment) {
        this.owner = addressListFragment;
    }

    @Override
    public void run() {
        new AddressDatabaseHandler.getAddresses(new AddressListCallbackImpl(this.owner)).execute(new Void[0]);
    }
}
