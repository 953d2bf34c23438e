/*
 * Receives events for a RingtoneCategoryDetailOnlineState item: selection, set, preview, an
 * ActionAudioType action and a long click. Both positional methods take the position first, unlike
 * AudioClickListener's item click.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base.listener;

import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType;
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneCategoryDetailOnlineState;

public interface RingtoneOnlineClickListener {
    void onItemSelected(int position, RingtoneCategoryDetailOnlineState ringtoneCategoryDetailOnline);
    void onItemSet(RingtoneCategoryDetailOnlineState ringtoneCategoryDetailOnline);
    void onItemAction(RingtoneCategoryDetailOnlineState ringtoneCategoryDetailOnline, ActionAudioType actionAudioType);
    void onItemPreview(RingtoneCategoryDetailOnlineState ringtoneCategoryDetailOnline);
    void onItemLongClick(int pos, RingtoneCategoryDetailOnlineState ringtoneCategoryDetailOnline);
}
