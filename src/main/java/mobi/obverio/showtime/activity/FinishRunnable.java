/*
 * Closes the given SuggestionActivity when run; onSubmitResult posts it with a delay after a
 * successful submit.
 */
package mobi.obverio.showtime.activity;

class FinishRunnable implements Runnable {

    final SuggestionActivity activity;

    FinishRunnable(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
