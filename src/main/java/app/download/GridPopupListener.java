/*
 * Callback contract for the actions chosen from a grid item's popup menu; each handler receives
 * the parsed link of the item acted on.
 */
package app.download;

import com.velvolor.instaparsingengine.LinkParseResult;

public interface GridPopupListener {
  void onGridPopupCaptionsClicked(LinkParseResult link);
  void onGridPopupInstaViewClicked(LinkParseResult link);
  void onGridPopupTagViewClicked(LinkParseResult link);
  void onGridPopupShareClicked(LinkParseResult link);
  void onGridPopupDeleteClicked(LinkParseResult link, boolean emptyGrid);
  void onGridRepostClicked(LinkParseResult link);
}
