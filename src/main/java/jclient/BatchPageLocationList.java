package jclient;

/**
 * The rows of a batch that wait for one contract.
 */
class BatchPageLocationList extends PageLocationList {

    final BatchProcessor processor;

    BatchPageLocationList(BatchProcessor processor) {
        this.processor = processor;
    }
}
