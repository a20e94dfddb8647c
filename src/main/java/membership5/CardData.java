package membership5;

import api.model.UserProfile;
import app.banners.BannersResponse;
import app.communication.CommunicationType;
import app.model.media.MediaInfo;
import app.model.response.PriceResponse;
import attachment.AttachmentResponse;
import java.util.List;
import requestcard.StatsResponse;
import tier.BannerTier;
import ui.counter.Countable;

/**
 * Card fields shared by posts and requests; CardVisibility.Resolver reads owner, attachment and
 * isSubscribeRequired.
 */
public interface CardData extends Countable {
    CommunicationType getAuthor();
    String getCategory();
    CardKind getKind();
    MediaInfo.Status getMedia();
    /**
     * With an attachment present, this picks NeedSubscribe (true) or Visible (false) for
     * non-owners.
     */
    boolean getIsSubscribeRequired();
    String getText();
    AttachmentResponse getPrice();
    List<AttachmentResponse> getPrices();
    List<String> getTags();
    /** The tags under the name LikesUseCase reads them by. */
    default List<String> get_tags() { return getTags(); }
    Long getTimestamp();
    StatsResponse getStatus();
    UserProfile getOwner();
    BannersResponse getReward();
    Integer getUserId();
    PriceResponse getUnlockInfo();
    UserProfile getSender();
    BannerTier getAttachment();
    Integer getCategoryId();
    Integer getCount2();

    /** The names a response card's handler (app.feed2.ResponseActions) reads these fields by: its id (also the
     *  id its publish and settings requests take), who asked (the owner), who answered (the sender), the media
     *  type answered with (author) and the card's kind. */
    default Integer getId() { return getUserId(); }
    default Integer getRequestId() { return getUserId(); }
    default UserProfile getBuyer() { return getOwner(); }
    default UserProfile getSeller() { return getSender(); }
    default CommunicationType getResponseType() { return getAuthor(); }
    default CardKind getResponseMethod() { return getKind(); }
    /** The card's NFT (its token id, as getCategoryId holds it), under the name the card screen reads. */
    default Integer getNftId() { return getCategoryId(); }
    /** The media type answered with (author), as the card's price button reads it. */
    default CommunicationType getCommunicationType() { return getAuthor(); }
}
