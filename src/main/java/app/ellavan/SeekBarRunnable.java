/*
 * Deferred action on a DimensionSeekBar: mode 0 clears its touching flag, and any other mode
 * requests a new layout. Neither branch reads the seek bar's value.
 */
package app.ellavan;

import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar;

public final class SeekBarRunnable implements Runnable {

    public final DimensionSeekBar seekBar;
    public final int mode;

    public SeekBarRunnable(DimensionSeekBar seekBar, int flag) {
        this.seekBar = seekBar;
        this.mode = flag;
    }

    @Override
    public final void run(){
        switch (mode){
            case 0:{
                DimensionSeekBar seekBar2 = this.seekBar;
                seekBar2.touching = false;
                return;
            }
            default:{
                int i = DimensionSeekBar.ZERO;
                seekBar.requestLayout();
                break;
            }
        }
    }

}
