#!/usr/bin/env bash
# Unpacks the AAR libraries (classes onto the class path, res/ for linking) and links the app's
# resources with theirs by Debian's aapt: makes R for the app and each library package, and the
# resource package (target/showtime.ap_) that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar/x" && mkdir -p "$t/aar/x"
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=()
packages=()
for scope in main test; do
  out="$t/classes"
  [ "$scope" = test ] && out="$t/test-classes"
  for aar in "$t/aar/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    d="$t/aar/x/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$d"
    unzip -q -o "$d/classes.jar" -d "$out" -x "META-INF/*" 2>/dev/null || true
    if [ "$scope" = main ]; then
      [ -d "$d/res" ] && res+=(-S "$d/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$t/generated-sources/r" -F "$t/showtime.ap_"
