#!/usr/bin/env bash
# Unpacks every AAR copied into $1: classes.jar and libs/*.jar into $2 (the module's classes),
# res/ into $3/<aar>/res and the manifest's package into $3/<aar>/package (for aapt and R).
set -euo pipefail
aars=$1; classes=$2; res=$3
mkdir -p "$classes" "$res"
tmp=$(mktemp -d)
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "$tmp/$name"; mkdir -p "$tmp/$name"
  unzip -qo "$aar" -d "$tmp/$name"
  for jar in "$tmp/$name"/classes.jar "$tmp/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class'
  done
  mkdir -p "$res/$name"
  if [ -d "$tmp/$name/res" ] && [ -n "$(ls -A "$tmp/$name/res")" ]; then cp -r "$tmp/$name/res" "$res/$name/"; fi
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/$name/AndroidManifest.xml" | head -1 > "$res/$name/package"
  [ -d "$tmp/$name/assets" ] && cp -r "$tmp/$name/assets" "$res/$name/"
done
rm -rf "$tmp"
