package app.membership

/** A membership's benefit as the editor's form (app.members) lists it. */
typealias Benefit = app.membership.model.BenefitResponse
