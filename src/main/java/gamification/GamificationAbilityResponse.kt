package gamification

/** A level's ability under the name the design-system screen builds it by. */
typealias GamificationAbilityResponse = GamificationLevelHolderAbilityResponse
