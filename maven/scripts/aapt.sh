#!/usr/bin/env bash
# Links the app's resources with every AAR's resources in one aapt run: writes R for the app and,
# with the same ids, for each library package (into target/src), the resource apk, and the
# test_config.properties that Robolectric reads.
set -euo pipefail
root=$1; aarres=$2; target=$3
framework=/usr/share/android-framework-res/framework-res.apk
work="$target/aapt"
mkdir -p "$target/src" "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.quasavik.androidapp
PROPS
# Nothing changed since the last link: reuse its R classes and apk.
if [ -f "$target/resources.ap_" ] && [ -z "$(find "$root/src/main/res" "$root/src/main/AndroidManifest.xml" "$aarres" "$root/maven/scripts" -newer "$target/resources.ap_" | head -1)" ]; then
  cp -r "$work/gen/." "$target/src/"
  exit 0
fi
rm -rf "$work"; mkdir -p "$work/res" "$work/gen"
python3 "$root/maven/scripts/aar-res.py" "$aarres" "$work/res" > "$work/packages"
args=()
for d in "$work"/res/*/; do args+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -I "$framework" -J "$work/gen" --extra-packages "$(paste -sd: "$work/packages")" \
  -F "$target/resources.ap_"
python3 "$root/maven/scripts/aar-res.py" --fix-r "$work/gen"
cp -r "$work/gen/." "$target/src/"
touch "$target/resources.ap_"
