/*
 * Handle returned for a started transfer; it declares no methods of its own.
 */
package com.renlavan.buslogic.fileloader;

public interface TransferTask {
    
}
