package app.membership

import app.model.UserInfo
import app.model.response.PriceResponse
import app.user.UserResponse

// The profile's action button (SocialLinksSection, UserActionButton) reads the user and the price under these names.
fun UserResponse.getUserInfo(): UserInfo = userInfo
fun UserResponse.getLowestPrice(): PriceResponse? = lowestPrice
fun PriceResponse.getAmountInt(): Int = amountInt
